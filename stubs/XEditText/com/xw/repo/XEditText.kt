// Stand-in for XEditText (com.xw.repo), not served: the app uses it as a plain text field.
package com.xw.repo

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * This stub has none of XEditText's clear icon or text separators.
 */
open class XEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs)
