package com.sollevik.calendar.module.todo.add

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ui.view.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.sollevik.calendar.databinding.TodoEditScheduleBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.sollevik.calendar.view.datepicker.CustomDateTimeMixPicker
import com.ixvatec.scaffold.stateview.ViewState
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import todoedit.TodoEditPage
import app.calendar.SuperTextViewStyler

/**
 * Describe:日程编辑fragment
 */
class TodoEditScheduleFragment : BaseV2Fragment<TodoEditScheduleBinding>(), TodoEditPage {
    private val viewModel by viewModels<TodoEditViewModel>()

    private var scheduleRepeatOptionKey = ""
    /**
     * Holds reminder keys and is sent as JSON under "remind". It is a val handed to
     * ReminderTimeOptionsPopup, so updates change its contents rather than replacing it.
     */
    private val scheduleRemindTimeOptionList: MutableList<String> = ArrayList()

    private val scheduleStartTimeParams = HashMap<String, String>()
    /**
     * Null when the "params" argument is missing or is not a HashMap. Then loadData fetches
     * nothing and the form starts from defaults.
     */
    private val editRequestParams by lazy {
        arguments?.getSerializable("params") as? HashMap<String, String>
    }

    /**
     * Copies the edit params first, then puts the form values over them. For example, edit params
     * with "title"="old" and a field showing " new " give "title"="new".
     */
    private fun getFinalRequestParams(): HashMap<String, String> {
        val finalRequestParams = HashMap<String, String>()
        editRequestParams?.let {
            if (it.isNotEmpty()) {
                finalRequestParams.putAll(it)
            }
        }

        // Without a binding, any "title" from editRequestParams stays in the map.
        if (isBindingAvailable()) {
            finalRequestParams["title"] = binding.etScheduleTitle.text.toString().trim()
        }
        finalRequestParams["type"] = TodoItemType.SCHEDULE.value
        finalRequestParams["remind"] = GsonUtils.toJson(scheduleRemindTimeOptionList);

        finalRequestParams["repeat"] = scheduleRepeatOptionKey
        finalRequestParams.putAll(scheduleStartTimeParams)

        return finalRequestParams
    }

    private fun hideKeyboardIfNeed() {
        if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
            KeyboardUtils.hideSoftInput(binding.root)
        }
    }

    private fun initScheduleViews() {
        binding.tvScheduleRepeatType.apply {
            // An empty key is kept when no default repeat item is found.
            val findRepeatItem = TodoUtils.findRepeatItem()
            scheduleRepeatOptionKey = findRepeatItem?.key ?: ""
            setRightString(TodoUtils.findRepeatItem()?.value)
            ClickUtils.setDebouncedClickDefault(binding.tvScheduleRepeatType) {
                hideKeyboardIfNeed()
                ReminderRepeatOptionsPopup(
                    requireActivity(),
                    scheduleRepeatOptionKey
                ).apply {
                    onOptionSelected = { selectedOption ->
                        scheduleRepeatOptionKey = selectedOption
                        this@TodoEditScheduleFragment.binding.tvScheduleRepeatType.setRightString(TodoUtils.getRepeatValue(scheduleRepeatOptionKey))
                    }
                }
                    .showPopupWindow()
            }
        }
        binding.tvScheduleReminderTime.apply {
            val reminderTimeOption = TodoUtils.findRemindItem()
            if (reminderTimeOption != null) {
                scheduleRemindTimeOptionList.add(reminderTimeOption.key)
            }
            setRightString(TodoUtils.findRemindItem()?.value)
            ClickUtils.setDebouncedClickDefault(binding.tvScheduleReminderTime) {
                hideKeyboardIfNeed()
                ReminderTimeOptionsPopup(requireActivity(), scheduleRemindTimeOptionList).apply {
                    onConfirmListener = { selectedOptions ->
                        showRemindTime(selectedOptions)
                    }
                }.showPopupWindow()
            }
        }
        binding.tvScheduleStartTime.apply {
            SuperTextViewStyler.setRightHint(this, "请选择开始时间")
            ClickUtils.setDebouncedClickDefault(this) {
                hideKeyboardIfNeed()
                CustomDateTimeMixPicker(requireActivity(), scheduleStartTimeParams).apply {
                    // The map is cleared before putAll so that keys from an earlier pick that the
                    // new result lacks do not linger.
                    onConfirmListener = { datetimeParams ->
                        scheduleStartTimeParams.clear()
                        scheduleStartTimeParams.putAll(datetimeParams)
                        setRightString(TodoUtils.formatDateText(datetimeParams))
                    }
                }.showPopupWindow()
            }
        }
    }

    private fun showRemindTime(config: List<String>) {
        scheduleRemindTimeOptionList.clear()
        scheduleRemindTimeOptionList.addAll(config)
        binding.tvScheduleReminderTime.setRightString(TodoUtils.getCheckedRemindConfigString(scheduleRemindTimeOptionList))
    }

    private fun showTodoInfo(todoEditInfo: TodoEditInfo) {
        binding.etScheduleTitle.setText(todoEditInfo.title)
        // An empty remind list or an empty repeat value leaves the defaults set up in
        // initScheduleViews.
        if (todoEditInfo.remind.isNotEmpty()) {
            showRemindTime(TodoUtils.filterRemindKeys(todoEditInfo.remind))
        }
        if (!StringUtils.isEmpty(todoEditInfo.repeat)) {
            scheduleRepeatOptionKey = todoEditInfo.repeat
            binding.tvScheduleRepeatType.setRightString(TodoUtils.getRepeatValue(scheduleRepeatOptionKey))
        }
        // putAll merges into the current map without clearing it first.
        scheduleStartTimeParams.putAll(TodoUtils.toParamMap(todoEditInfo))
        binding.tvScheduleStartTime.setRightString(TodoUtils.formatDateText(scheduleStartTimeParams))
    }

    override fun loadData() {
        super.loadData()
        editRequestParams?.let {
            if (it.isNotEmpty()) {
                multiStateView?.setViewState(ViewState.LOADING)
                viewModel.fetchTodo(it)
            }
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        initScheduleViews()

        // The activity finishes only when the result succeeded and its value is true.
        viewModel.saveResult.observe(this) {
            it.onSuccess {
                if (it) {
                    requireActivity().finish()
                }
            }
        }
        viewModel.deleteResult.observe(this) {
            if (it) {
                requireActivity().finish()
            }
        }
        // On success the fields are filled before the content state is shown. On failure the error
        // state is shown.
        viewModel.todoInfoResult.observe(this) {
            it.onSuccess {
                showTodoInfo(it)
                multiStateView?.setViewState(ViewState.CONTENT)
            }.onFailure {
                multiStateView?.setViewState(ViewState.ERROR)
            }
        }
        binding.btnSave.setVisibility(if (requireActivity() is TodoEditActivity) View.VISIBLE else View.GONE)
        ClickUtils.setDebouncedClickDefault(binding.btnSave) {
            saveTodo()
        }
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    /**
     * Returns true when the trimmed title is non-empty or a start time is set. For example, a
     * title of "   " with no start time returns false.
     */
    override fun showBackPrompt(): Boolean {
        val finalRequestParams = getFinalRequestParams()
        val title = finalRequestParams["title"] ?: ""
        return title.isNotEmpty() || scheduleStartTimeParams.isNotEmpty()
    }

    override fun saveTodo() {
        viewModel.saveTodo(getFinalRequestParams())
    }
}
