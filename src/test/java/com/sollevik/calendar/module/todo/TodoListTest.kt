package com.sollevik.calendar.module.todo

import app.http.BackendStandIn
import app.location.LocationState
import com.drake.net.Get
import com.drake.net.Post
import com.google.gson.JsonParser
import com.sollevik.calendar.module.todo.home.TodoHomeViewModel
import com.sollevik.calendar.module.todo.list.TodoCateViewModel
import com.sollevik.calendar.module.user.login.awaitMain
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J43 / J39: a reminder the stand-in stores comes back in the app's list and notice count requests. */
@RunWith(RobolectricTestRunner::class)
class TodoListTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn.withAppNetworking()
        val mobile = "13700137000"
        request("v1/common/sendcode", false, "mobile" to mobile, "type" to "quick_login")
        val user = request("v1/oauth/mobile", false, "mobile" to mobile, "code" to backend.smsCode(mobile))
        // What UserInfoHelper.onLoginSuccess does with the login reply.
        LocationState.setCoordinates(user["token"].asString, user["token_secret"].asString)
    }

    @After
    fun stop() {
        LocationState.setCoordinates(null, null)
        backend.close()
    }

    private fun request(path: String, post: Boolean, vararg params: Pair<String, String>) = runBlocking {
        coroutineScope {
            if (post) Post<String>(path) { params.forEach { param(it.first, it.second) } }.await()
            else Get<String>(path) { params.forEach { param(it.first, it.second) } }.await()
        }
    }.let { JsonParser.parseString(it).asJsonObject["data"].asJsonObject }

    @Test
    fun savedBirthdayIsListedUnderItsType() {
        request("/v1/todo/saveTodo", true, "token" to LocationState.getLatitude()!!, "type" to "1", "title" to "妈妈生日",
            "year" to "2030", "month" to "3", "day" to "8")
        val viewModel = TodoCateViewModel()
        viewModel.loadTodoList(hashMapOf("type" to "1", "page" to "20300301"))
        awaitMain { viewModel.result.value != null }
        val todos = viewModel.result.value!!.getOrThrow().list.flatMap { it.todos }
        assertEquals(listOf("妈妈生日"), todos.map { it.title })
    }

    @Test
    fun noticeCountArrives() {
        val viewModel = TodoHomeViewModel()
        viewModel.loadNoticeCount()
        awaitMain { viewModel.noticeCount.value != null }
        assertEquals(true, viewModel.noticeCount.value!! >= 0)
    }
}
