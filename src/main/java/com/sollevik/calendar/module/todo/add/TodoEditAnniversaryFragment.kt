package com.sollevik.calendar.module.todo.add

import com.blankj.utilcode.util.GsonUtils
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.calendar.SuperTextViewStyler
import com.blankj.utilcode.util.KeyboardUtils
import com.sollevik.calendar.databinding.TodoEditAnniversaryBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.sollevik.calendar.view.datepicker.CustomDateTimeMixPicker
import com.ixvatec.scaffold.stateview.ViewState
import ui.view.ClickUtils
import todoedit.TodoEditPage

class TodoEditAnniversaryFragment : BaseV2Fragment<TodoEditAnniversaryBinding>(), TodoEditPage {

    private val viewModel: TodoEditViewModel by viewModels()
    val anniversaryTimeParams = hashMapOf<String, String>()
    /**
     * Holds the selected remind keys, sent as a JSON array under "remind".
     */
    val anniversaryRemindTimeOptionList = mutableListOf<String>()

    private val editRequestParams: HashMap<String, String>? by lazy {
        arguments?.getSerializable("params") as? HashMap<String, String>
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        initAnniversaryViews()

        //模块状态监听
        viewModel.saveResult.observe(this) { result ->
            if (result.isSuccess && result.getOrDefault(false)) {
                requireActivity().finish()
            }
        }
        viewModel.deleteResult.observe(this) { isDeleted ->
            if (isDeleted) {
                requireActivity().finish()
            }
        }
        viewModel.todoInfoResult.observe(this) { result ->
            if (result.isSuccess) {
                showTodoInfo(result.getOrThrow())
                multiStateView?.setViewState(ViewState.CONTENT)
            } else {
                multiStateView?.setViewState(ViewState.ERROR)
            }

        }
        //保存按钮仅在TodoEditActivity中显示
        binding.btnSave.visibility = if (requireActivity() is TodoEditActivity) View.VISIBLE else View.GONE

        ClickUtils.setDebouncedClickDefault(binding.btnSave) {
            saveTodo()
        }
    }

    override fun loadData() {
        // A new anniversary has no edit params, so nothing is fetched and no loading state is
        // shown.
        if (editRequestParams?.isNotEmpty() == true) {
            multiStateView?.setViewState(ViewState.LOADING)
            viewModel.fetchTodo(editRequestParams!!)
        }
    }

    override fun onCreateAppBarView(): View? = null

    /**
     * Order matters: the edit params are copied first, then title, type and remind overwrite them,
     * then the date map overwrites any matching keys. For example, an original "title" of "Old"
     * with "New" typed in the field sends "New".
     */
    private fun getFinalRequestParams(): HashMap<String, String> {
        val finalRequestParams = HashMap<String, String>()
        editRequestParams?.let {
            if (it.isNotEmpty())
                finalRequestParams.putAll(it)
        }
        finalRequestParams["title"] = binding.etAnniversaryName.text.toString().trim()
        finalRequestParams["type"] = TodoItemType.ANNIVERSARY.value
        finalRequestParams["remind"] = GsonUtils.toJson(anniversaryRemindTimeOptionList)
        finalRequestParams.putAll(anniversaryTimeParams)
        return finalRequestParams
    }

    override fun showBackPrompt(): Boolean {
        // The default remind key is not counted; only a non-blank title or a chosen date triggers
        // the prompt.
        return getFinalRequestParams()["title"].orEmpty().isNotEmpty()
                || anniversaryTimeParams.isNotEmpty()
    }

    override fun saveTodo() {
        viewModel.saveTodo(getFinalRequestParams())
    }

    private fun hideKeyboardIfNeed() {
        if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
            KeyboardUtils.hideSoftInput(binding.root)
        }
    }

    //region 自定义View的初始化和数据填充
    private fun initAnniversaryViews() {
        with(binding) {
            //by default, remind time set on 1day before
            TodoUtils.findRemindItem("1d")?.let {
                // The default is the "1d" key; if that lookup returns null, the list starts empty.
                anniversaryRemindTimeOptionList += it.key
            }

            SuperTextViewStyler.setRightHint(this.stvAnniversaryDate, "请选择纪念日期")

            stvRemindTime.setRightString(TodoUtils.findRemindItem("1d")?.value)

            ClickUtils.setDebouncedClickDefault(this.stvAnniversaryDate) {
                hideKeyboardIfNeed()
                val picker = CustomDateTimeMixPicker(
                    requireActivity(),
                    anniversaryTimeParams
                )
                // The map is replaced rather than merged, and "show_text" is dropped so it is not
                // copied into the request params; the label is still formatted from the unmodified
                // selection.
                picker.onConfirmListener = { selectedParams ->
                    anniversaryTimeParams.clear()
                    anniversaryTimeParams.putAll(selectedParams)
                    anniversaryTimeParams.remove("show_text")
                    this.stvAnniversaryDate.setRightString(TodoUtils.formatDateText(selectedParams))

                }
                picker.showPopupWindow()
            }
            ClickUtils.setDebouncedClickDefault(this.stvRemindTime) {
                hideKeyboardIfNeed()
                val popup = ReminderTimeOptionsPopup(
                    requireActivity(),
                    anniversaryRemindTimeOptionList
                )
                // The list is replaced with the popup's selection, so an empty selection clears
                // every reminder.
                popup.onConfirmListener = { selectedRemindOptions ->
                    anniversaryRemindTimeOptionList.clear()
                    anniversaryRemindTimeOptionList.addAll(selectedRemindOptions)
                    this.stvRemindTime.setRightString(TodoUtils.getCheckedRemindConfigString(anniversaryRemindTimeOptionList))
                }
                popup.showPopupWindow()
            }
        }
    }

    private fun showTodoInfo(todoInfo: TodoEditInfo) {
        with(binding) {
            this.etAnniversaryName.setText(todoInfo.title)
            // An empty remote remind keeps the default "1d" selection set at init.
            if (todoInfo.remind.isNotEmpty()) {
                anniversaryRemindTimeOptionList.clear()
                anniversaryRemindTimeOptionList.addAll(TodoUtils.filterRemindKeys(todoInfo.remind))
                this.stvRemindTime.setRightString(
                    TodoUtils.getCheckedRemindConfigString(anniversaryRemindTimeOptionList)
                )
            }
            anniversaryTimeParams.putAll(TodoUtils.toParamMap(todoInfo))
            this.stvAnniversaryDate.setRightString(TodoUtils.formatDateText(anniversaryTimeParams))

        }
    }
    //endregion
}
