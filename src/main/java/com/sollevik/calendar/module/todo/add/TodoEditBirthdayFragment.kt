package com.sollevik.calendar.module.todo.add

import com.blankj.utilcode.util.GsonUtils
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.calendar.SuperTextViewStyler
import com.blankj.utilcode.util.KeyboardUtils
import com.sollevik.calendar.databinding.TodoEditBirthdayBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.sollevik.calendar.view.datepicker.CustomDateTimeMixPicker
import com.ixvatec.scaffold.stateview.ViewState
import ui.view.ClickUtils
import todoedit.TodoEditPage

class TodoEditBirthdayFragment : BaseV2Fragment<TodoEditBirthdayBinding>(), TodoEditPage {
    private val viewModel by viewModels<TodoEditViewModel>()

    /**
     * 出生日期时分
     */
    val birthdayTimeParams = HashMap<String, String>()

    /**
     * 出生日期提醒时间选中的列表
     */
    val birthdayRemindTimeOptionList = mutableListOf<String>()

    override fun onCreateAppBarView(): View? {
        return null
    }

    private val editRequestParams by lazy {
        // Read once; a missing or non-map "params" argument gives null, so loadData skips fetching
        // and the request carries no launch entries.
        arguments?.getSerializable("params") as? HashMap<String, String>
    }

    /**
     * Later puts win: launch arguments first, then title, type and the reminder keys as JSON, then
     * the date fields, so a date key overrides a same-named argument. Example: arguments
     * {title=old} with the name field "Ann " give title=Ann. Without a binding, the argument title
     * is kept.
     */
    private fun getFinalRequestParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        editRequestParams?.takeIf { it.isNotEmpty() }?.let {
            params.putAll(it)
        }
        if (isBindingAvailable()) {
            params["title"] = binding.etBirthdayName.text.toString().trim()
        }
        params["type"] = TodoItemType.BIRTHDAY.value
        params["remind"] = GsonUtils.toJson(birthdayRemindTimeOptionList)
        params.putAll(birthdayTimeParams)
        return params
    }

    private fun hideKeyboardIfNeed() {
        if (KeyboardUtils.isSoftInputVisible(requireActivity()))
            KeyboardUtils.hideSoftInput(binding.root)
    }

    /**
     * 初始化生日相关控件
     */
    private fun initBirthdayViews() {
        //出生日期默认提醒时间1天前
        TodoUtils.findRemindItem("1d")?.let {
            // Defaults to the one-day-before reminder; if that item is not found, the list stays
            // empty.
            birthdayRemindTimeOptionList.add(it.key)
        }
        binding.tvBirthdayReminderTime.setRightString(TodoUtils.findRemindItem("1d")?.value)
        binding.tvBirthdayDate.run {
            SuperTextViewStyler.setRightHint(this, "请选择出生时辰")
            if (!birthdayTimeParams.containsKey("is_lunar"))
                // Set only when absent, so a value already stored is not replaced by this default.
                birthdayTimeParams["is_lunar"] = "2"
            ClickUtils.setDebouncedClickDefault(this) {
                hideKeyboardIfNeed()
                CustomDateTimeMixPicker(
                    requireActivity(),
                    birthdayTimeParams
                ).apply {
                    // The confirmed map replaces all date fields; show_text is kept out of the
                    // stored fields, so it never reaches the request, but it is still used for the
                    // label.
                    onConfirmListener = {
                        birthdayTimeParams.clear()
                        birthdayTimeParams.putAll(it)
                        birthdayTimeParams.remove("show_text")

                        this@run.setRightString(TodoUtils.formatDateText(it))
                    }
                }.showPopupWindow()
            }
        }

        val reminderTimeView = binding.tvBirthdayReminderTime
        ClickUtils.setDebouncedClickDefault(reminderTimeView) {
            hideKeyboardIfNeed()
            ReminderTimeOptionsPopup(
                requireActivity(),
                birthdayRemindTimeOptionList
            ).apply {
                // The popup's selection replaces the whole list, so an empty confirmation clears
                // all reminders.
                onConfirmListener = {
                    birthdayRemindTimeOptionList.clear()
                    birthdayRemindTimeOptionList.addAll(it)
                    reminderTimeView.setRightString(
                        TodoUtils.getCheckedRemindConfigString(
                            birthdayRemindTimeOptionList
                        )
                    )
                }
            }.showPopupWindow()
        }
    }

    /**
     * 填充详情
     *
     */
    private fun showTodoInfo(todoEditInfo: TodoEditInfo) {
        with(todoEditInfo) {
            //提醒列表
            if (remind.isNotEmpty()) {
                birthdayRemindTimeOptionList.clear()
                birthdayRemindTimeOptionList.addAll(TodoUtils.filterRemindKeys(remind))
                binding.tvBirthdayReminderTime.setRightString(
                    TodoUtils.getCheckedRemindConfigString(
                        birthdayRemindTimeOptionList
                    )
                )
            }
            binding.etBirthdayName.setText(title)
            // Merges without clearing, so the default is_lunar survives unless the stored info
            // supplies it.
            birthdayTimeParams.putAll(TodoUtils.toParamMap(todoEditInfo))
            binding.tvBirthdayDate.setRightString(TodoUtils.formatDateText(birthdayTimeParams))
        }
    }


    override fun loadData() {
        editRequestParams?.takeIf { it.isNotEmpty() }?.let {
            multiStateView?.setViewState(ViewState.LOADING)
            viewModel.fetchTodo(it)
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {

        initBirthdayViews()

        viewModel.saveResult.observe(this) {
            if (it.isSuccess) {
                // Only a successful result holding true closes the page; a failure or false leaves
                // it open.
                if (it.getOrThrow())
                    requireActivity().finish()
            }
        }

        viewModel.deleteResult.observe(this) {
            if (it) requireActivity().finish()
        }

        viewModel.todoInfoResult.observe(this) {
            it.onSuccess {
                showTodoInfo(it)
                // Ends the loading state set in loadData, with content on success or the error
                // view on failure.
                multiStateView?.setViewState(ViewState.CONTENT)
            }.onFailure {
                multiStateView?.setViewState(ViewState.ERROR)
            }
        }
        //如果不是在TodoEditActivity中打开的，不需要显示保存按钮
        binding.btnSave.isVisible = requireActivity() is TodoEditActivity

        ClickUtils.setDebouncedClickDefault(binding.btnSave) {
            saveTodo()
        }
    }

    /**
     * 保存
     */
    override fun saveTodo() {
        viewModel.saveTodo(getFinalRequestParams())
    }

    /**
     * 是否需要返回提示：填写了标题或选择了出生日期时提示
     */
    override fun showBackPrompt(): Boolean {
        // The title is trimmed first, so a name of spaces alone gives no prompt; "month" exists
        // only after a date is picked or loaded, since the defaults set only is_lunar.
        return getFinalRequestParams()["title"].orEmpty().isNotEmpty()
                || birthdayTimeParams.containsKey("month")
    }


}
