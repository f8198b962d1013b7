package com.selvifen.controls.customrecycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixranix.bimatri.databinding.LayoutNoDataFoundBinding;
import com.selvifen.common.AppFonts;
import com.selvifen.controls.R;
import com.selvifen.utils.SpannableUtils;

/**
 * A list that owns its RecyclerView (rvCustomList) and a "no record" panel (image, title,
 * message and up to two action buttons) shown in its place when there is nothing to list. The
 * buttons report to the NoRecordActionCallBack. With a LazyLoadingCallBack set, scrolling to the
 * end asks for the next page until the adapter holds mTotalPageRecords items.
 *
 * Layout types: 0 horizontal list, 1 vertical list, 3 grid of mSpanCount columns.
 */
public class CustomRecyclerView extends FrameLayout
{
    public static final int LAYOUT_HORIZONTAL = 0;
    public static final int LAYOUT_VERTICAL = 1;
    public static final int LAYOUT_GRID = 3;

    /**
     * Clicks on the no-record buttons; each receives the label of the button.
     */
    public interface NoRecordActionCallBack
    {
        void onRecordButtonClicked(String aLabel);

        void onRecordButtonClicked2(String aLabel);
    }

    /**
     * Asked for the next page when the list is scrolled to its end.
     */
    public interface LazyLoadingCallBack
    {
        void lazyLoading(int currentPage);
    }

    private RecyclerView rvCustomList;
    private LayoutNoDataFoundBinding mNoRecordBinding;
    private NoRecordActionCallBack noRecordActionCallback;
    private LazyLoadingCallBack lazyLoadingCallBack;
    private RecyclerOnScrollListener mScrollListener;

    private int mLayoutType = LAYOUT_VERTICAL;
    private int mSpanCount = 2;
    private int mTotalPageRecords = 0;
    private int spannablePosition = -1;
    private String[] noRecordMessages;
    private Object noDataImage;

    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver()
    {
        @Override
        public void onChanged()
        {
            hideNoRecordWhenFilled();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount)
        {
            hideNoRecordWhenFilled();
        }
    };

    public CustomRecyclerView(Context context)
    {
        super(context);
        init(context, null);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        boolean lazyLoading = false;
        boolean disableNestedScroll = false;
        boolean addItemDecoration = false;
        Drawable itemDivider = null;
        int noRecordLayout = 0;
        if (attrs != null)
        {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomRecyclerView);
            mLayoutType = array.getInt(R.styleable.CustomRecyclerView_layoutType, LAYOUT_VERTICAL);
            mSpanCount = array.getInt(R.styleable.CustomRecyclerView_spanCountColumns, 2);
            lazyLoading = array.getBoolean(R.styleable.CustomRecyclerView_lazyLoading, false);
            disableNestedScroll = array.getBoolean(R.styleable.CustomRecyclerView_disableNestedScroll, false);
            addItemDecoration = array.getBoolean(R.styleable.CustomRecyclerView_addItemDecoration, false);
            itemDivider = array.getDrawable(R.styleable.CustomRecyclerView_customItemDivider);
            noRecordLayout = array.getResourceId(R.styleable.CustomRecyclerView_noRecordLayout, 0);
            array.recycle();
        }

        rvCustomList = new RecyclerView(context);
        rvCustomList.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rvCustomList.setNestedScrollingEnabled(!disableNestedScroll);
        addView(rvCustomList);

        // A custom no-record layout must carry the ids of the default one.
        LayoutInflater inflater = LayoutInflater.from(context);
        if (noRecordLayout != 0)
        {
            mNoRecordBinding = LayoutNoDataFoundBinding.bind(inflater.inflate(noRecordLayout, this, false));
        }
        else
        {
            mNoRecordBinding = LayoutNoDataFoundBinding.inflate(inflater, this, false);
        }
        mNoRecordBinding.getRoot().setVisibility(View.GONE);
        mNoRecordBinding.btnNoRecordAction.setVisibility(View.GONE);
        mNoRecordBinding.btnNoRecordAction2.setVisibility(View.GONE);
        mNoRecordBinding.btnNoRecordAction.setOnClickListener(v -> {
            if (noRecordActionCallback != null)
            {
                noRecordActionCallback.onRecordButtonClicked(mNoRecordBinding.btnNoRecordAction.getText().toString());
            }
        });
        mNoRecordBinding.btnNoRecordAction2.setOnClickListener(v -> {
            if (noRecordActionCallback != null)
            {
                noRecordActionCallback.onRecordButtonClicked2(mNoRecordBinding.btnNoRecordAction2.getText().toString());
            }
        });
        addView(mNoRecordBinding.getRoot());

        recyclerLayoutType(mLayoutType);
        if (addItemDecoration)
        {
            DividerItemDecoration decoration = new DividerItemDecoration(context,
                mLayoutType == LAYOUT_HORIZONTAL ? DividerItemDecoration.HORIZONTAL : DividerItemDecoration.VERTICAL);
            if (itemDivider != null)
            {
                decoration.setDrawable(itemDivider);
            }
            rvCustomList.addItemDecoration(decoration);
        }
        if (lazyLoading)
        {
            attachLazyLoading();
        }
    }

    public RecyclerView getRvCustomList()
    {
        return rvCustomList;
    }

    public void setAdapter(RecyclerView.Adapter<?> aAdapter)
    {
        RecyclerView.Adapter<?> old = rvCustomList.getAdapter();
        if (old != null)
        {
            old.unregisterAdapterDataObserver(mDataObserver);
        }
        rvCustomList.setAdapter(aAdapter);
        if (aAdapter != null)
        {
            aAdapter.registerAdapterDataObserver(mDataObserver);
        }
        hideNoRecordWhenFilled();
    }

    public RecyclerView.Adapter<?> getAdapter()
    {
        return rvCustomList.getAdapter();
    }

    /**
     * 0 horizontal list, 1 vertical list, 3 grid with the current span count; anything else
     * gives a vertical list. Lazy loading, if attached, follows the new layout manager.
     */
    public void recyclerLayoutType(int aLayoutType)
    {
        mLayoutType = aLayoutType;
        LinearLayoutManager layoutManager;
        if (aLayoutType == LAYOUT_GRID)
        {
            layoutManager = new GridLayoutManager(getContext(), mSpanCount);
        }
        else if (aLayoutType == LAYOUT_HORIZONTAL)
        {
            layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        }
        else
        {
            layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        }
        rvCustomList.setLayoutManager(layoutManager);
        if (mScrollListener != null)
        {
            rvCustomList.removeOnScrollListener(mScrollListener);
            mScrollListener = null;
            attachLazyLoading();
        }
    }

    /**
     * Sets the column count, then the layout type (3 for a grid).
     */
    public void recyclerLayoutTypeGrid(int aLayoutType, int aSpanCount)
    {
        mSpanCount = aSpanCount;
        recyclerLayoutType(aLayoutType);
    }

    private void attachLazyLoading()
    {
        if (mScrollListener != null || !(rvCustomList.getLayoutManager() instanceof LinearLayoutManager))
        {
            return;
        }
        mScrollListener = new RecyclerOnScrollListener((LinearLayoutManager) rvCustomList.getLayoutManager())
        {
            @Override
            public void onLoadMoreData(int aCurrentPage)
            {
                RecyclerView.Adapter<?> adapter = rvCustomList.getAdapter();
                int loaded = adapter == null ? 0 : adapter.getItemCount();
                // Pages are asked for only while fewer items than the total are loaded.
                if (lazyLoadingCallBack != null && loaded < mTotalPageRecords)
                {
                    lazyLoadingCallBack.lazyLoading(aCurrentPage);
                }
            }

            @Override
            public void onScrolled()
            {
            }
        };
        rvCustomList.addOnScrollListener(mScrollListener);
    }

    public void setLazyLoadingCallBack(LazyLoadingCallBack aCallBack)
    {
        lazyLoadingCallBack = aCallBack;
        if (aCallBack != null)
        {
            attachLazyLoading();
        }
    }

    public LazyLoadingCallBack getLazyLoadingCallBack()
    {
        return lazyLoadingCallBack;
    }

    /**
     * The total number of records the server holds; lazy loading stops once the adapter has them.
     */
    public void setmTotalPageRecords(int aTotalPageRecords)
    {
        mTotalPageRecords = aTotalPageRecords;
    }

    public void setNoRecordActionCallback(NoRecordActionCallBack aCallBack)
    {
        noRecordActionCallback = aCallBack;
    }

    public NoRecordActionCallBack getNoRecordActionCallback()
    {
        return noRecordActionCallback;
    }

    /**
     * Shows the no-record panel when the adapter is missing or empty, the list otherwise.
     */
    public void refreshList()
    {
        RecyclerView.Adapter<?> adapter = rvCustomList.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0)
        {
            showNoRecordFound();
        }
        else
        {
            hideNoRecordFound();
        }
    }

    /**
     * Starts paging again from the first page, then refreshes as refreshList does.
     */
    public void resetNRefreshList()
    {
        if (mScrollListener != null)
        {
            mScrollListener.resetValue();
        }
        refreshList();
    }

    public void showNoRecordFound()
    {
        rvCustomList.setVisibility(View.GONE);
        mNoRecordBinding.getRoot().setVisibility(View.VISIBLE);
    }

    public void hideNoRecordFound()
    {
        mNoRecordBinding.getRoot().setVisibility(View.GONE);
        rvCustomList.setVisibility(View.VISIBLE);
    }

    private void hideNoRecordWhenFilled()
    {
        RecyclerView.Adapter<?> adapter = rvCustomList.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0)
        {
            hideNoRecordFound();
        }
    }

    /**
     * Which message line is shown with its "^^" bold markup applied (-1: none).
     */
    public void setSpannablePosition(int aPosition)
    {
        spannablePosition = aPosition;
    }

    public int getSpannablePosition()
    {
        return spannablePosition;
    }

    /**
     * Shows the no-record panel with the first message as its title and the rest below it.
     */
    public void setNoRecordMessages(String[] aMessages)
    {
        setNoRecordMessages(aMessages, -1, -1);
    }

    /**
     * As setNoRecordMessages(String[]), with the text colour given as a colour resource.
     */
    public void setNoRecordMessages(String[] aMessages, int aColorRes)
    {
        setNoRecordMessages(aMessages, aColorRes, -1);
    }

    /**
     * As setNoRecordMessages(String[]), with the text colour given as a colour resource and the
     * title font as an AppFonts id (-1 for either leaves it as it is).
     */
    public void setNoRecordMessages(String[] aMessages, int aColorRes, int aFontId)
    {
        noRecordMessages = aMessages;
        String title = aMessages != null && aMessages.length > 0 ? aMessages[0] : null;
        StringBuilder message = new StringBuilder();
        if (aMessages != null)
        {
            for (int i = 1; i < aMessages.length; i++)
            {
                if (aMessages[i] == null || aMessages[i].isEmpty())
                {
                    continue;
                }
                if (message.length() > 0)
                {
                    message.append('\n');
                }
                message.append(aMessages[i]);
            }
        }
        setMessageText(mNoRecordBinding.tvTitle, title, spannablePosition == 0, aColorRes);
        setMessageText(mNoRecordBinding.tvMessage, message.toString(), spannablePosition >= 1, aColorRes);
        if (aFontId != -1)
        {
            mNoRecordBinding.tvTitle.setTypeface(AppFonts.Companion.getInstance(getContext()).getTypeface(aFontId));
        }
        showNoRecordFound();
    }

    public String[] getNoRecordMessages()
    {
        return noRecordMessages;
    }

    private void setMessageText(TextView aTextView, String aText, boolean aSpanned, int aColorRes)
    {
        if (aText == null || aText.isEmpty())
        {
            aTextView.setVisibility(View.GONE);
            return;
        }
        aTextView.setVisibility(View.VISIBLE);
        if (aColorRes != -1)
        {
            aTextView.setTextColor(ContextCompat.getColor(getContext(), aColorRes));
        }
        if (aSpanned)
        {
            new SpannableUtils().setBoldTextSpanStyle(getContext(), aTextView, aText, "", -1, null);
        }
        else
        {
            aTextView.setText(aText);
        }
    }

    public void setNoRecordImage(@DrawableRes int aImageRes)
    {
        setNoDataImage(aImageRes);
    }

    /**
     * The no-record image: a drawable resource id, or an image url; -1 hides the image.
     */
    public void setNoDataImage(Object aImage)
    {
        noDataImage = aImage;
        if (aImage instanceof Integer)
        {
            int res = (Integer) aImage;
            if (res == -1 || res == 0)
            {
                mNoRecordBinding.ivNoRecord.setVisibility(View.GONE);
                return;
            }
            mNoRecordBinding.ivNoRecord.setVisibility(View.VISIBLE);
            mNoRecordBinding.ivNoRecord.setImageResource(res);
        }
        else if (aImage instanceof String && !((String) aImage).isEmpty())
        {
            mNoRecordBinding.ivNoRecord.setVisibility(View.VISIBLE);
            Glide.with(mNoRecordBinding.ivNoRecord).load((String) aImage).into(mNoRecordBinding.ivNoRecord);
        }
        else
        {
            mNoRecordBinding.ivNoRecord.setVisibility(View.GONE);
        }
    }

    public Object getNoDataImage()
    {
        return noDataImage;
    }

    /**
     * Shows the first no-record button with aLabel.
     */
    public void setNoRecordButton(String aLabel)
    {
        setNoRecordButton(aLabel, true, 0);
    }

    /**
     * Sets the first no-record button's label and whether it is shown.
     */
    public void setNoRecordButton(String aLabel, boolean aIsVisible)
    {
        setNoRecordButton(aLabel, aIsVisible, 0);
    }

    /**
     * Sets the first no-record button's label, whether it is shown, and an icon drawn before the
     * label (0: none).
     */
    public void setNoRecordButton(String aLabel, boolean aIsVisible, @DrawableRes int aIconRes)
    {
        mNoRecordBinding.btnNoRecordAction.setText(aLabel);
        mNoRecordBinding.btnNoRecordAction.setCompoundDrawablesRelativeWithIntrinsicBounds(aIconRes, 0, 0, 0);
        mNoRecordBinding.btnNoRecordAction.setVisibility(aIsVisible && aLabel != null && !aLabel.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the second no-record button with aLabel.
     */
    public void setNoRecordButton2(String aLabel)
    {
        mNoRecordBinding.btnNoRecordAction2.setText(aLabel);
        mNoRecordBinding.btnNoRecordAction2.setVisibility(aLabel != null && !aLabel.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
