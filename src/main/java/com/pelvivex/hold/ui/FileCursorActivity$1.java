package com.pelvivex.hold.ui;

import android.view.View;

import cn.prisara.explorer.ds.database.CategoryInfo;
import cn.prisara.explorer.ds.database.CategoryRecord;

class FileCursorActivity$1
  implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        String categorySign;
    
            String category;
            switch(((View)(View)view.getParent()).getId())
            {
            default:
                category = null;
                break;
    
            case 2131230728:
                category = "audio";
                break;
    
            case 2131230730:
                category = "image";
                break;
    
            case 2131230731:
                category = "video";
                break;
    
            case 2131230732:
                category = "doc";
                break;
    
            case 2131230733:
                category = "apk";
                break;
    
            case 2131230734:
                category = "lewa/theme";
                break;
            }
            CategoryInfo categoryinfo = ((CategoryRecord)cn.prisara.explorer.ds.database.MimeRegistry.getCategories().get(category)).category;
            categorySign = categoryinfo.categorySign;
            String displayName = categoryinfo.displayName;
           activity.navigation.entries.push(new cn.prisara.explorer.ds.navigation.ValueNavEntry(categorySign, displayName));
           activity.bindFileHolder();

            return;
      
        
    }
    private FileCursorActivity activity;
	FileCursorActivity$1(FileCursorActivity activity){
          this.activity = activity;
    }


}
