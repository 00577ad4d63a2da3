/*
 * Two cases: reload from the first page, or append the next one.
 */
package com.ixvatec.scaffold.pagination

/**
 * Which page a paged list asks its request for.
 */
enum class PaginationState {
    ON_LOAD_FIRST_PAGE_DATA,
    ON_LOAD_MORE_DATA,
}
