// Stand-in for XUpdate (com.github.xuexiangjys:XUpdate): the version check and APK download,
// done through the HTTP service, parser and prompter the app supplies.
package com.xuexiang.xupdate.entity;

public class UpdateEntity {

    private boolean hasUpdate;
    private boolean isForce;
    private boolean isIgnorable;
    private String versionName;
    private String updateContent;
    private DownloadEntity downloadEntity;

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
        return this;
    }

    public boolean isForce() {
        return isForce;
    }

    public UpdateEntity setForce(boolean force) {
        isForce = force;
        return this;
    }

    public boolean isIgnorable() {
        return isIgnorable;
    }

    public UpdateEntity setIsIgnorable(boolean isIgnorable) {
        this.isIgnorable = isIgnorable;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public UpdateEntity setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public DownloadEntity getDownLoadEntity() {
        return downloadEntity;
    }

    public UpdateEntity setDownLoadEntity(DownloadEntity downloadEntity) {
        this.downloadEntity = downloadEntity;
        return this;
    }
}
