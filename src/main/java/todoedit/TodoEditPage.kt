/*
 * Lets a host screen save whichever reminder page it holds and decide whether leaving needs a
 * prompt.
 */
package todoedit

/**
 * A reminder-editing page (schedule, birthday, anniversary) whose host saves it or asks before leaving.
 */
interface TodoEditPage {
    fun saveTodo()

    /**
     * @return true when leaving now would lose input, so the host asks first
     */
    fun showBackPrompt(): Boolean
}
