// Stand-in for XUpdate (com.github.xuexiangjys:XUpdate): the version check and APK download,
// done through the HTTP service, parser and prompter the app supplies.
package com.xuexiang.xupdate.entity;

/** How the update prompt looks; the app's prompter draws its own dialog. */
public class PromptEntity {
}
