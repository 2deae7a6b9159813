/*
 * Abstract activity that lists files from a database cursor, grouped by media category. onCreate
 * fills a map from column name to Java type, and onStart makes sure a DBSort sorter exists and
 * registers a FileListViewHolder in the inherited holders map under this class's name. A category
 * click maps the clicked view's parent id to a category key and looks up its record in
 * MimeRegistry. It then pushes a ValueNavEntry onto the navigation stack and binds the file holder
 * to pageView. Most lifecycle and navigation hooks here are left empty.
 */
package com.pelvivex.hold.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.prisara.explorer.actions.sort.DBSort;
import cn.prisara.explorer.ds.database.CategoryInfo;
import cn.prisara.explorer.ds.database.CategoryRecord;
import cn.prisara.explorer.ui.FileListViewHolder;

import com.pelvivex.hold.R;

import java.util.HashMap;

public abstract class FileCursorActivity extends CommonActivity{
	/**
	 * Gets this activity so that clicks can push navigation entries and bind the file holder.
	 */
	protected View.OnClickListener categoryClickListener = new CategoryClickListener(this);
	 public cn.prisara.explorer.ui.BaseViewHolder currentHolder;
	public int selectedIndex = -1;
	private cn.prisara.support.adapter.AdapterInfo listAdapter;
	/**
	 * Raw map from column name to the Java class of its values, filled once in onCreate.
	 */
	public HashMap columnTypes;
	
	  public FileCursorActivity()
	    {
	    }
	  
	    @Override
	    protected void onPrepare()
	    {
	    }

	    @Override
	    protected String getActionName()
	    {
	        return null;
	    }

	    @Override
	    public String getPageName()
	    {
	        return null;
	    }

	 

	    @Override
	    public void onLoad()
	    {
	    }

	    @Override
	    protected void onSetup()
	    {
	    }

	    @Override
	    protected void initSort()
	    {
	        super.initSort();
	        // Falls back to DBSort only when super.initSort left sorter null.
	        if (sorter == null)
	            sorter = new DBSort(0, 0);
	    }
	    
	    	    
	    public final cn.prisara.explorer.ui.BaseViewHolder getHolder(String s)
	    {
	        return (cn.prisara.explorer.ui.BaseViewHolder)holders.get(s);
	    }
	    
	    public cn.prisara.explorer.ui.BaseViewHolder getFileHolder()
	    {
	        // Uses the same class-name key as registerFileHolder, so it returns whatever holder
	        // that method last registered.
	        return (cn.prisara.explorer.ui.BaseViewHolder)holders.get(FileCursorActivity.class.getName());
	    }
	    public final cn.prisara.explorer.ui.BaseViewHolder registerFileHolder(){
	    	// Each call builds a new FileListViewHolder over mainView and registers it under the
	    	// class-name key.
	    	return registerHolder(FileCursorActivity.class.getName(),new FileListViewHolder(mainView,this));
	    }
	    
	    public final void bindFileHolder(){
	    	// Registers a fresh holder before showing it in pageView, so every bind goes through a
	    	// new holder.
	    	cn.prisara.support.app.AppUtil.showHolder(registerFileHolder(), pageView, this);
	    }
	   
	 public final cn.prisara.support.adapter.AdapterInfo getListAdapter()
	    {
	        // Built lazily on the first call; later calls return the same instance.
	        if (listAdapter == null)
	        {
	            listAdapter = new cn.prisara.support.adapter.AdapterInfo();
	            // fields and viewIds are parallel arrays, index by index: "name" at index 3 goes
	            // to R.id.fileNameSubFileNum, and "iconRes" at index 4 goes to R.id.fileIcon.
	            listAdapter.fields = (new String[] {
	                "versionCondition", "sizeText", "versionNameStr", "name", "iconRes", "isUISelected"
	            });
	            listAdapter.binder = new cn.prisara.explorer.cpnt.adapter.ApkItemBinder();
	            listAdapter.viewIds = (new int[] {
	                R.id.versioncondition, R.id.apkFileSize, R.id.fileTimeSize, R.id.fileNameSubFileNum, R.id.fileIcon, R.id.handleCheckbox
	            });
	            listAdapter.layoutId = R.layout.filelist_item;
	            // Keeps the listData reference held at the first call, so a later reassignment of
	            // listData is not seen here.
	            listAdapter.dataSource = listData;
	        }
	        return listAdapter;
	    }
	 
	 @Override
	 protected void onEntryClicked(cn.prisara.explorer.ds.navigation.NavEntry item, int i, int j, int k)
	    {
	    }

	    @Override
	    protected void onPageChanged(int i)
	    {
	    }

	    @Override
	    protected void onRangeChanged(int i, int j, cn.prisara.explorer.ds.navigation.NavEntry item)
	    {
	    }

	    @Override
	    public void onEntryChanged(cn.prisara.explorer.ds.navigation.NavEntry item, int i, int j, int k)
	    {
	    }

	    @Override
	    protected boolean handleMenuItem(MenuItem item)
	    {
	        return false;
	    }
	    
	    @Override
	    protected void onCreate(Bundle bundle)
	    {
	        super.onCreate(bundle);

			// Filled only when the map is still null, so a map set earlier is kept as is.
			if(columnTypes == null){
	            columnTypes = new HashMap();
	            columnTypes.put("_data",java.lang.String.class);
				columnTypes.put("title",java.lang.String.class);
	            // The key is a whole SQL expression, spaces included, so a lookup must match this
	            // exact text.
	            columnTypes.put(" count(distinct _data) ",java.lang.Integer.class);
				columnTypes.put("_size",java.lang.Integer.class);
	        }
	       
	    }

	    

	    @Override
	    protected void onStart()
	    {
	        super.onStart();
	        // Same fallback as initSort, so sorter is set once onStart has run.
	        if (sorter == null)
	        	sorter = new DBSort(0, 0);
	        // Registers the holder early so that getFileHolder finds it before any category click.
	        registerFileHolder();
	    }

	    @Override
	    public boolean onCreateOptionsMenu(Menu menu)
	    {
	        return super.onCreateOptionsMenu(menu);
	    }

	   
	    @Override
	    public boolean onMenuItemClick(MenuItem menuitem)
	    {
	        return super.onMenuItemClick(menuitem);
	    }


	    @Override
	    public final void rememberPath(String s)
	    {
	        // Saves the path under key "apk" in the "ApkRememberedPage" preferences.
	        cn.prisara.support.app.PrefUtil.putString(context, "ApkRememberedPage", "apk", s);
	    }



	    @Override
	    public void onRelease()
	    {
	    }

	    @Override
	    public void setPageView(View view)
	    {
	        super.setPageView(view);
	    }
	    
	    
	   

	private static class CategoryClickListener
	  implements android.view.View.OnClickListener
	{

	    @Override
	    public void onClick(View view)
	    {
	        String categorySign;

	            String category;
	            // Switches on the parent's id, not the clicked view's, so the click target must
	            // sit inside a category container.
	            switch(((View)view.getParent()).getId())
	            {
	            // Any other parent id gives a null key for the registry lookup.
	            default:
	                category = null;
	                break;

	            case R.id.audio:
	                category = "audio";
	                break;

	            case R.id.image:
	                category = "image";
	                break;

	            case R.id.video:
	                category = "video";
	                break;

	            case R.id.doc:
	                category = "doc";
	                break;

	            case R.id.apk:
	                category = "apk";
	                break;

	            case R.id.theme:
	                category = "lewa/theme";
	                break;
	            }
	            // Casts the registry value to CategoryRecord and reads its CategoryInfo.
	            CategoryInfo categoryinfo = ((CategoryRecord)cn.prisara.explorer.ds.database.MimeRegistry.getCategories().get(category)).category;
	            categorySign = categoryinfo.categorySign;
	            String displayName = categoryinfo.displayName;
	           // The entry is pushed before binding, so the new holder is shown after navigation
	           // already holds it.
	           activity.navigation.entries.push(new cn.prisara.explorer.ds.navigation.ValueNavEntry(categorySign, displayName));
	           activity.bindFileHolder();

	            return;


	    }
	    /**
	     * Set once by the constructor.
	     */
	    private FileCursorActivity activity;
		CategoryClickListener(FileCursorActivity activity){
	          this.activity = activity;
	    }


	}
}
