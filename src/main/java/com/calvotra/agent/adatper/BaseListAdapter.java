/*
 * Base ListView adapter that serves rows from either a List or an array, leaving layout, holder
 * type and binding to subclasses. For a new row, getView inflates getLayoutResId() and takes a
 * holder from getViewHolder(). It fills the holder's @Id fields by reflection with views found in
 * the row, then stores the holder as the row's tag. A recycled row gets its holder back from that
 * tag. Each row is then passed with its holder and get(position) to fillContent.
 */
package com.calvotra.agent.adatper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calvotra.agent.adatper.annotation.Id;

import java.lang.reflect.Field;
import java.util.List;

/**
 * listview条目填充器
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;

    private LayoutInflater mInflater;
    private List<T> mListDatas;
    private T[] mArrayDatas;
    /**
     * Records which source the constructor chose; getCount, getItem and get switch on it.
     */
    private Type mType;
    /**
     * Holder of the row bound in the latest getView call; overwritten on every call.
     */
    private Object mViewHolder;

    private enum Type {
        LIST, ARRAY
    }

    public BaseListAdapter(Context context, List<T> list) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mListDatas = list;
        mType = Type.LIST;
    }

    /**
     * Called with no items, the array is empty and getCount returns 0.
     */
    public BaseListAdapter(Context context, T... datas) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mArrayDatas = datas;
        mType = Type.ARRAY;
    }

    @Override
    public int getCount() {
        switch (mType) {
            case LIST:
                // A null source counts as no rows.
                return mListDatas != null ? mListDatas.size() : 0;
            case ARRAY:
                return mArrayDatas != null ? mArrayDatas.length : 0;
            default:
                return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        switch (mType) {
            case LIST:
                return mListDatas != null ? mListDatas.get(position) : null;
            case ARRAY:
                return mArrayDatas != null ? mArrayDatas[position] : null;
            default:
                return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    public List<T> getListDatas() {
        return mListDatas;
    }

    public T[] getArrayDatas() {
        return mArrayDatas;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null root, the inflater does not apply the layout params on the item layout's
            // root view.
            convertView = mInflater.inflate(getLayoutResId(), null);
            mViewHolder = getViewHolder();
            initViewHolder(convertView);
        } else {
            // The holder comes from the tag that initViewHolder set when this row was created.
            mViewHolder = convertView.getTag();
        }
        // 填充数据
        fillContent(parent, convertView, mViewHolder, get(position), position);

        return convertView;
    }

    private void initViewHolder(View convertView) {
        // With a null holder, no fields are filled and no tag is set, so recycled rows then pass
        // null to fillContent.
        if (mViewHolder == null)
            return;
        // getDeclaredFields covers only the holder class's own fields, not those inherited from a
        // superclass.
        Field[] fields = mViewHolder.getClass().getDeclaredFields();
        for (Field field : fields) {
            if (field.isAnnotationPresent(Id.class)) {
                Id id = field.getAnnotation(Id.class);
                View view = convertView.findViewById(id.id());
                // If the view is missing, the field is left as it was; if setting it fails, the
                // error is printed and the loop moves on.
                if (view != null) {
                    try {
                        field.setAccessible(true);
                        field.set(mViewHolder, view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        convertView.setTag(mViewHolder);
    }

    public T get(int position) {
        switch (mType) {
            case LIST:
                return mListDatas != null ? mListDatas.get(position) : null;
            case ARRAY:
                return mArrayDatas != null ? mArrayDatas[position] : null;
            default:
                return null;
        }
    }

    /**
     * 在子类中填充条目数据
     */
    protected abstract void fillContent(ViewGroup parent, View convertView, Object viewHolder, T data, int position);

    /**
     * 获取条目布局文件ID
     */
    protected abstract int getLayoutResId();

    /**
     * 获取ViewHolder实例
     */
    protected abstract Object getViewHolder();

}
