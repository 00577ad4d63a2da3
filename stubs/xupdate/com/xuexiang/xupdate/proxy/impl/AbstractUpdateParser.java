// Stand-in for XUpdate (com.github.xuexiangjys:XUpdate): the version check and APK download,
// done through the HTTP service, parser and prompter the app supplies.
package com.xuexiang.xupdate.proxy.impl;

import com.xuexiang.xupdate.proxy.IUpdateParser;

/** A parser that turns the reply into an UpdateEntity synchronously. */
public abstract class AbstractUpdateParser implements IUpdateParser {
}
