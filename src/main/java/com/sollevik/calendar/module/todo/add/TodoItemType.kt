package com.sollevik.calendar.module.todo.add

/**
 * value holds the string code, e.g. BIRTHDAY is "1".
 */
enum class TodoItemType(val value: String) {
    SCHEDULE("0"),
    BIRTHDAY("1"),
    ANNIVERSARY("2")
}
