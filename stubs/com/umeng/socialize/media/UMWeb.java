// Stand-in for an Umeng shared web link: keeps its address.
package com.umeng.socialize.media;

public class UMWeb {
    private final String mUrl;

    public UMWeb(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }

    public String getUrl() {
        return mUrl;
    }
}
