/*
 * Shows a category's menu of study and quiz actions and sends each button to another screen or an
 * MCQ flow. onCreateView captures the host activity, then loadData reads the arguments into the
 * fields, wires every button and queues the play option fragment into the container. onClick picks
 * notes, DPP or miscellaneous screens from fixed tables of category ids, or starts practice,
 * training, challenge or a downloaded speed test built from categoryProperty. onResume refreshes
 * the stored play level shown for the category.
 */
package letest.ncertbooks.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.helper.util.BaseUtil;
import com.mcq.bean.MCQCategoryProperty;
import com.mcq.bean.MCQMockHomeBean;
import com.mcq.fragment.MCQPlayOptionFragment;
import com.mcq.listeners.MCQTest;

import gk.mokerlib.paid.util.DbHelper;

import java.util.HashMap;

import letest.ncertbooks.BooksActivity;
import letest.ncertbooks.ChemstryDPPActivity;
import letest.ncertbooks.ClassesActivity;
import letest.ncertbooks.McqApplication;
import letest.ncertbooks.R;
import letest.ncertbooks.SubjectsActivity;
import letest.ncertbooks.mcq.activity.MCQIntermediateActivity;
import letest.ncertbooks.model.CategoryProperty;
import letest.ncertbooks.utils.HomeListData;
import letest.ncertbooks.utils.SupportUtil;
import letest.ncertbooks.utils.pref.AppPreferences;

/**
 * The fragment is its own click listener for all seven buttons wired in initView, so onClick tells
 * them apart by view id.
 */
public class CategoryMenuFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    /**
     * Stays 0 when the arguments lack "cat_id". With 0 the notes button finishes the host
     * activity, and neither the DPP nor the misc table matches.
     */
    private int categoryId = 0;
    /**
     * Prefix for every "tag_download" extra. If the argument is absent, string concatenation
     * yields a tag starting with "null->".
     */
    private String downloadTag;
    private boolean disableFirstRow = false;
    /**
     * Filled from the "data" argument. onResume checks it for null, but the play option bundle,
     * the MCQ buttons and the DPP and misc titles all dereference it, so those paths expect it to
     * be set.
     */
    private CategoryProperty categoryProperty;
    /**
     * initView runs only when this is non-null, which is why onCreateView sets it before loadData.
     */
    private Activity activity;
    /**
     * Training passes true and Challenge passes false as the "data" extra. The category object
     * travels as "cat_property" alongside its id.
     */
    private void callNextAct(boolean practiceMood, String mcqType, int categoryId) {
        Intent intent = new Intent(activity, MCQIntermediateActivity.class);
        intent.putExtra("data", practiceMood);
        intent.putExtra("cat_id", categoryId);
        intent.putExtra("cat_property", categoryProperty);
        intent.putExtra("title", mcqType);
        startActivity(intent);
    }

    private void handleMCQ(){
        // The same filter string is sent with the download and reused for the session. For
        // example, id 12 gives COLUMN_CAT_ID followed by "=12".
        String query = DbHelper.COLUMN_CAT_ID+"="+categoryProperty.getId();
        // The progress dialog is skipped when there is no activity, but hideDialog still runs in
        // the callback either way.
        if (activity!=null)BaseUtil.showDialog(activity,"Downloading...",true);
        // The category id is passed for both id arguments.
        SupportUtil.downloadMCQWithGrandCatID(categoryProperty.getHost(), query, categoryProperty.getId(),
                categoryProperty.getId(), new MCQTest.DownloadWithQuery() {
                    @Override
                    public void openMCQ(boolean sucess, String msg) {
                        BaseUtil.hideDialog();
                        // Only a successful download opens the session. A failure shows a centred
                        // toast instead.
                        if (sucess) {
                            startMcqSession(query);
                        }
                        else SupportUtil.showToastCentre(activity,"Error , Please try later");

                    }
                });
    }

    private void initView(View v) {
        v.findViewById(R.id.btn_cat_notes).setOnClickListener(this);
        v.findViewById(R.id.btn_cat_dpp).setOnClickListener(this);
        v.findViewById(R.id.btn_cat_misc).setOnClickListener(this);
        v.findViewById(R.id.btn_cat_practice_mod).setOnClickListener(this);
        v.findViewById(R.id.btn_cat_training_mod).setOnClickListener(this);
        v.findViewById(R.id.btn_cat_speed_test).setOnClickListener(this);
        v.findViewById(R.id.btn_challenge_mod).setOnClickListener(this);
        // Hiding the first row skips both id checks below, so the DPP and misc buttons keep their
        // layout visibility.
        if (disableFirstRow) {
            v.findViewById(R.id.view1).setVisibility(View.GONE);
        } else {
            // These six ids are exactly the cases openDppOption handles. Any other id leaves the
            // DPP button as the layout sets it.
            if (categoryId == 4518 || categoryId == 4549 || categoryId == 4542 || categoryId == 4615 || categoryId == 4668 || categoryId == 4556) {
                v.findViewById(R.id.btn_cat_dpp).setVisibility(View.VISIBLE);
            }
            // These three are the ids openMiscBooks handles, and each is also in the DPP list
            // above. For example, 4556 shows both buttons.
            if (categoryId == 4615 || categoryId == 4668 || categoryId == 4556) {
                v.findViewById(R.id.btn_cat_misc).setVisibility(View.VISIBLE);
                v.findViewById(R.id.view_line_misc).setVisibility(View.VISIBLE);
            }
        }
        showPlayOptionFragment();
    }
    private void showPlayOptionFragment() {
        // Posting to the current looper defers the transaction to a later message, after
        // onCreateView has returned the view that holds R.id.container.
        Handler mHandler = new Handler(Looper.myLooper());
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // This is checked when the runnable runs, not when it is posted, since the
                // fragment may be detached in between.
                if (getFragmentManager() != null) {
                    Fragment fragment = new MCQPlayOptionFragment();
                    fragment.setArguments(buildCategoryBundle());
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    // replace swaps out whatever the container already holds, so a second loadData
                    // call still leaves a single play option fragment.
                    fragmentTransaction.replace(R.id.container, fragment);
                    fragmentTransaction.commit();
                }
            }
        };
        mHandler.post(runnable);
    }

    private void openSubjectBooks(int classId, String title) {
        if (activity != null) {
            Intent intent = new Intent(activity, BooksActivity.class);
            intent.putExtra("subjectId", classId);
            intent.putExtra("subjectName", title);
            intent.putExtra("miscellaneous", false);
            // The tag appends the title; for example, "Home" and "Physics" give "Home->Physics".
            intent.putExtra("tag_download", downloadTag + "->" + title);
            intent.putExtra("isShowRecentDownloaded", false);
            intent.putExtra("IS_CONTENT_ARTICLE", false);
            activity.startActivity(intent);
        }
    }


    /**
     * "tabs_show" comes from id's entry in HomeListData.getFullHomedata(); an id with no entry
     * (6099 and 6070 among them) gives false.
     */
    private void openClassesActivity(int id) {
        Intent classesActivityIntent = new Intent(activity, ClassesActivity.class);
        classesActivityIntent.putExtra("langids", id);
        classesActivityIntent.putExtra("tag_download", downloadTag + "->DPP");
        classesActivityIntent.putExtra("title", "DPP");
        classesActivityIntent.putExtra("tabs_show", HomeListData.getFullHomedata().containsKey(id) && HomeListData.getFullHomedata().get(id).getIsTabsShow());
        startActivity(classesActivityIntent);
    }

    /**
     * Each missing value falls back to 0, null or false, and categoryProperty keeps its previous
     * value. Without a bundle, no field changes.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getInt("cat_id", 0);
            downloadTag = bundle.getString("tag_download");
            disableFirstRow = bundle.getBoolean("isDisableFirstRow", false);
            if (bundle.getSerializable("data")!=null)categoryProperty = (CategoryProperty) bundle.getSerializable("data");
        }
    }
    /**
     * Only key 6 is filled. Its six icons line up by position with the six titles from
     * buildTitleMap; for example, index 5 pairs the speed meter icon with "Speed Test".
     */
    private HashMap<Integer, int[]> buildIconMap(){
        HashMap<Integer,int[]> iconMap = new HashMap<>();
        iconMap.put(6,
                new int[]{
                        R.drawable.ic_practise, R.drawable.ic_training,
                        R.drawable.ic_challenge, R.drawable.ic_arcade_black_24dp,
                        R.drawable.ic_menu_gallery_black_24dp,R.drawable.ic_speed_meter_24dp});
        return iconMap;
    }
    private HashMap<Integer, String[]> buildTitleMap(){
        HashMap<Integer,String[]> titleMap = new HashMap<>();
        titleMap.put(6,
                new String[]{"Practice Mode","Training Mode",
                        "Challenge Mode","Play Game",
                        "Play By Category","Speed Test"});
        return titleMap;
    }
    private MCQMockHomeBean buildPlayLevelBean(){
        MCQMockHomeBean playLevelBean = new MCQMockHomeBean();
        int playLevel = AppPreferences.getPlayLevel(activity, categoryProperty.getId());
        playLevelBean.setNegativeMarking(0);
        playLevelBean.setTestMarks(0);
        playLevelBean.setSeeAnswer(true);
        // The time drops by one per level, with a floor of 3. Level 5 gives 37-5=32 and level 34
        // gives 3. Level 35 gives 2, which is not above 2, so 3 is used.
        playLevelBean.setTestTime(37-playLevel>2?37-playLevel:3);
        playLevelBean.setQuestMarks(1);
        playLevelBean.setTitle("Level "+AppPreferences.getPlayLevel(activity
                , categoryProperty.getId()));
        playLevelBean.setId(categoryProperty.getId());
        return playLevelBean;
    }
    private Bundle buildCategoryBundle(){
        // All edits below go to the object returned by getClone rather than to categoryProperty.
        MCQCategoryProperty playOptionCategory = categoryProperty.getClone();
        if (playOptionCategory.getImageResId()==0)
            playOptionCategory.setImageResId(R.drawable.ic_play_arrow_black_24dp);
        // The URL check runs last so that a valid image URL wins. An id of 0 first becomes the
        // play arrow above, then drops back to 0 here.
        if (BaseUtil.isValidUrl(playOptionCategory.getImageUrl()))  playOptionCategory.setImageResId(0);
        playOptionCategory.setImageRes(buildIconMap()).setTitleRes(buildTitleMap()).setUseImageResId(true)
                .setSeeAnswer(false).setCatId(categoryProperty.getId());
        Bundle bundle = new Bundle();
        bundle.putSerializable("cat_property",playOptionCategory);
        return bundle;
    }
    public CategoryMenuFragment() {

    }
    public static CategoryMenuFragment newInstance() {
        return new CategoryMenuFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cat_options, container, false);
        activity = getActivity();
        // Arguments are reread and buttons rewired on every view creation, so a recreated view
        // gets fresh listeners.
        loadData();
        return rootView;
    }

    /**
     * Two categories open ClassesActivity, and three open ChemstryDPPActivity (4549 passes its own
     * id). 4556 opens a book list. Any other id does nothing.
     */
    private void openDppOption(int catId){
        switch (catId) {
            case 4518:
                openClassesActivity(6099);
                break;
            case 4542:
                openClassesActivity(6070);
                break;
            case 4615:
                openChemistryDpp(10849, categoryProperty.getTitle());
                break;
            case 4668:
                openChemistryDpp(10850, categoryProperty.getTitle());
                break;
            case 4549:
                openChemistryDpp(4549, categoryProperty.getTitle());
                break;
            case 4556:
                openSubjectBooks(10851, categoryProperty.getTitle());
                break;
        }
    }
    private void openChemistryDpp(int id, String title) {
        Intent intent= new Intent(activity, ChemstryDPPActivity.class);
        intent.putExtra("langids",id);
        intent.putExtra("title",title);
        intent.putExtra("tag_download",downloadTag + "->Note");
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // A missing connection only shows a toast; the switch below still runs.
        if (SupportUtil.isNotConnected(activity))
            SupportUtil.showToastInternet(activity);
        switch (v.getId()) {
            case R.id.btn_cat_notes:
                // Without a category id, the notes button closes the host activity instead of
                // opening subjects.
                if(categoryId==0) {
                    requireActivity().finish();
                    break;
                }
                Intent subjectListIntent = new Intent(activity, SubjectsActivity.class);
                subjectListIntent.putExtra("classid", categoryId);
                subjectListIntent.putExtra("title", "Note");
                subjectListIntent.putExtra("tag_download", downloadTag + "->Note");
                startActivity(subjectListIntent);
                break;
            case R.id.btn_cat_dpp:
                openDppOption(categoryId);
                break;
            case R.id.btn_cat_misc:
                openMiscBooks(categoryId);
                break;
            case R.id.btn_cat_practice_mod:
                // Unlike buildCategoryBundle, this sets the default icon on categoryProperty
                // itself, so it stays set for later clicks.
                if (categoryProperty.getImageResId() == 0)
                    categoryProperty.setImageResId(R.drawable.ic_practise);
                SupportUtil.callMcqListActivity(activity,categoryProperty);
                break;
            case R.id.btn_cat_training_mod:
                callNextAct(true, "Training", categoryProperty.getId());
                break;
            case R.id.btn_challenge_mod:
                callNextAct(false, "Challenge", categoryProperty.getId());
                break;

            case R.id.btn_cat_speed_test:
                handleMCQ();
                break;
        }
    }
    /**
     * Handles only the three ids that initView shows misc for. Each opens a fixed book list under
     * the category title.
     */
    private void openMiscBooks(int catId){
        switch (catId) {
            case 4556:
                openSubjectBooks(43318, categoryProperty.getTitle());
                break;
            case 4615:
                openSubjectBooks(43319, categoryProperty.getTitle());
                break;
            case 4668:
                openSubjectBooks(43320, categoryProperty.getTitle());
                break;
        }
    }
    /**
     * Uses rootView, so it must run after inflation. Arguments are read first so that the id
     * checks in initView see them.
     */
    public void loadData() {
        readArguments();
        if(activity!=null)
            initView(rootView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume so the label follows the stored level. It is skipped when no
        // category arrived in the arguments.
        if(categoryProperty!=null) {
            TextView tvLevel = rootView.findViewById(R.id.tvLevel);
            tvLevel.setText("Current level : " + AppPreferences.getPlayLevel(activity, categoryProperty.getId()));
        }
    }

    private void startMcqSession(String query){
        // The bean supplies the level-based time and title. The query is the same filter used for
        // the download.
        McqApplication.getInstance().openMcqWithQuery(
                categoryProperty,
                categoryProperty.getId(),
                query,
                buildPlayLevelBean(),
                false,
                true);
    }
}
