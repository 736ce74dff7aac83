package com.drarerel.cintauang.view.tagview;

import java.util.List;

/**
 * Holds the tags of a TagFlowLayout.
 */
public abstract class TagAdapter<T> {

    protected List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }
}
