// Stand-in for XUpdate (com.github.xuexiangjys:XUpdate): the version check and APK download,
// done through the HTTP service, parser and prompter the app supplies.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParser {
    UpdateEntity parseJson(String json) throws Exception;
}
