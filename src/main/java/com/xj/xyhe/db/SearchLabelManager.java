/*
 * Stores and reads one SearchLabelBean as a serialized string under the key search_label. Nothing
 * is cached, so each get deserializes from storage, and clear overwrites the stored value with an
 * empty string.
 */
package com.xj.xyhe.db;

import com.cjj.commonlibrary.model.db.DataImpl;
import com.xj.xyhe.model.entity.SearchLabelBean;

import java.io.IOException;

public class SearchLabelManager extends DataImpl<SearchLabelBean> {

    public static SearchLabelManager newInstance(){
        // Each call returns a new object; instances share data only through the stored key.
        return new SearchLabelManager();
    }

    public void putSearchLabels(SearchLabelBean bean){
        try {
            putString("search_label",serialize(bean));
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    public SearchLabelBean getSearchLabels(){
        try {
            return deSerialization(getString("search_label"));
        }catch (IOException e){
            e.printStackTrace();
            return null;
        }catch (ClassNotFoundException e){
            e.printStackTrace();
            return null;
        }
    }

    public void clear(){
        putString("search_label","");
    }
}
