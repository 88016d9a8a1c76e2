/*
 * Shows a fixed set of Arabic text sections as an expandable list, with a banner ad loaded when
 * the activity is created and again whenever it resumes. Headings come from arrGroupElements and
 * bodies from arrChildElements. The inner adapter maps group index i to heading i and child row j
 * of that group to arrChildElements[i][j], so the two arrays must stay parallel in length and
 * order. Row views are inflated from two layouts and reused through convertView when the list
 * passes one back.
 */
package com.galbetix.zakat_alms;

import android.app.ExpandableListActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Nqd extends ExpandableListActivity {

    /**
     * Assigned in onCreate and used again in onResume; the lifecycle always runs onCreate before
     * the first onResume, so it is set by then.
     */
    AdView adView;
    AdRequest adRequest;

    /**
     * Group headings; the entry at index i titles row i of arrChildElements. getGroupCount returns
     * this length, currently 8, so arrChildElements needs at least as many rows or
     * getChildrenCount would go out of bounds.
     */
    private static final String[] arrGroupElements = {
            "حكمها ",
            "حكم إخراج قيمتها",
            "حكمة زكاة الفطر",
            "جنس الواجب فيها",
            "وقت إخراجها",
            "مقدارها",
            "المستحقون لزكاة الفطر",
            "تنبيه ",
    };
    /**
     * One inner array per heading, each holding that group's child texts; inner lengths differ.
     * For example, group 0 has 2 entries and group 5 has 3. Trailing commas add no elements. The
     * last entry of group 5 is one string joined with + and \n, so a single child row shows a
     * multi-line table.
     */
    private static final String[][] arrChildElements = {
            { //حكمها
                    "زكاة الفطر فريضة على كل مسلم ؛ الكبير والصغير ، والذكر و الأنثى ، و الحر والعبد ؛ لحديث ابن عمر رضي الله عنهما قال : (فرض رسول الله صلى الله عليه وسلم زكاة الفطر من رمضان صاعاً من تمر ، أو صاعاً من شعير ؛ على العبد والحر ، والذكر والأنثى ، والصغير والكبير من المسلمين . و أمر بها أن تؤدى قبل خروج الناس إلى الصلاة ) أخرجه البخاري .",
                    "فتجب على المسلم إذا كان يجد ما يفضل عن قوته وقوت عياله يوم العيد وليلته ، فيخرجها عن نفسه ، وعمن تلزمه مؤنته من المسلمين كالزوجة والولد. و الأولى أن يخرجوها عن أنفسهم إن استطاعوا ؛ لأنهم هم المخاطبون بها "
            },

            { //حكم إخراج قيمتها
                    "لا يجزئ إخراج قيمتها ، وهو قول أكثر العلماء ؛ لأن الأصل في العبادات هو التوقيف ، ولم يثبت عن النبي صلى الله عليه وسلم أو أحدٍ من أصحابه أنه أخرج قيمتها ، وقد قال عليه الصلاة والسلام :  (من أحدث في أمرنا هذا ما ليس منه فهو رد ) أخرجه مسلم ."
            },

            { //حكمة زكاة الفطر
                    "ما جاء في حديث عبدالله بن عباس رضي الله عنهما قال : ( فرض رسول الله صلى الله عليه وسلم زكاة الفطر طهرة للصائم من اللغو والرفث ، وطعمة للمساكين . من أداها قبل الصلاة فهي زكاة مقبولة ، ومن أداها بعد الصلاة فهي صدقة من الصدقات ) أخرجه أبوداود وابن ماجة بسند حسن ."
            },

            { //جنس الواجب فيها
                    "طعام الآدميين ؛ من تمر أو بُر أو أرز أو غيرها من طعام بني آدم . قال أبو سعيد الخدري رضي الله عنه : ( كنا نخرج يوم الفطر في عهد رسول الله صلى الله عليه وسلم صاعاً من طعام ، وكان طعامنا الشعير والزبيب و الأقط والتمر ) أخرجه البخاري ."
            },

            { //وقت إخراجها

                    " قبل العيد بيوم أو يومين كما كان الصحابة يفعلون ؛ فعن نافع مولى ابن عمر رضي الله عنهما أنه قال في صدقة التطوع :  و كانوا يعطون قبل الفطر بيوم أو يومين  أخرجه البخاري ، وعند أبي داود بسند صحيح أنه قال : فكان ابن عمر يؤديها قبل ذلك باليوم واليومين.و آخر وقت إخراجها صلاة العيد ، كما سبق في حديث ابن عمر ، وابن عباس رضي الله عنهم .",

            },

            { //مقدارها

                    "صاع عن كل مسلم لحديث ابن عمر السابق . ",

                    "والصاع المقصود هو صاع أهل المدينة ؛ لأن النبي صلى الله عليه وسلم جعل ضابط ما يكال ، بمكيال أهل المدينة كما في حديث ابن عمر رضي الله عنهما قال : قال رسول الله صلى الله عليه وسلم : المكيال على مكيال أهل المدينة والوزن على وزن أهل مكة  أخرجه أبو داود والنسائي بسند صحيح . والصاع من المكيال ، فوجب أن يكون بصاع أهل المدينة في زمن النبي صلى الله عليه وسلم .وقد وقفت على مدٍ معدول بمد زيد بن ثابت رضي الله عنه عند أحد طلاب العلم الفضلاء ، بسنده إلى زيد بن ثابت رضي الله عنه فأخذت المد و عدلته بالوزن لأطعمة مختلفة ، و من المعلوم أن الصاع أربعة أمداد فخرجت بالنتائج الآتية :" ,
                    "أولاً : أن الصاع لا يمكن أن يعدل بالوزن ؛ لأن الصاع يختلف وزنه باختلاف ما يوضع فيه ، فصاع القمح يختلف وزنه عن صاع الأرز ، وصاع الأرز يختلف عن صاع التمر ، والتمر كذلك يتفاوت باختلاف أنواعه ، فوزن ( الخضري ) يختلف عن ( السكري ) ، و المكنوز يختلف عن المجفف حتى في النوع الواحد ، وهكذا. \n ولذلك فإن أدق طريقة لضبط مقدار الزكاة هو الصاع ، وأن يكون بحوزة الناس.\n ثانياً : أن الصاع النبوي يساوي : (3280 مللتر ) ثلاث لترات و مائتان وثمانون مللتر تقريباً .\n ثالثاً : عدلت صاع أنواع من الأطعمة بالوزن . فتبين أن الموازين تتفاوت في دقة النتيجة فاخترت الميزان الدقيق ( الحساس ) و خرجت بالجدول الآتي :\n" +
                            " نوع الطعام وزن الصاع منه بالكيلو\n" +
                            " أرز مزة 2.510\n" +
                            " أرز بشاور 2.490\n" +
                            " أرز مصري 2.730\n" +
                            " أرز أمريكي 2.430\n" +
                            " أرز أحمر 2.220\n" +
                            " قمح 2.800\n" +
                            " حب الجريش 2,380\n" +
                            " حب الهريس 2.620\n" +
                            " دقيق البر 1.760\n" +
                            " شعير 2.340\n" +
                            " تمر ( خلاص ) غير مكنوز 1.920\n" +
                            " تمر ( خلاص ) مكنوز 2,672\n" +
                            " تمر ( سكري ) غير مكنوز 1.850\n" +
                            " تمر ( سكري ) مكنوز 2.500\n" +
                            " تمر ( خضري ) غير مكنوز 1.480\n" +
                            " تمر ( خضري ) مكنوز 2.360\n" +
                            " تمر ( روثان ) جاف 1,680\n" +
                            " تمر ( مخلوط ) مكنوز 2.800\n" +
                            " وأنبه هنا أن تقدير أنواع الأطعمة هنا بالوزن أمر تقريبي ؛ لأن وضع الطعام في الصاع لا ينضبط بالدقة المذكورة . و الأولى كما أسلفت أن يشيع الصاع النبوي بين الناس ، ويكون مقياس الناس به . \n \n",


            },

            { // المستحقون لزكاة الفطر
                    "هم الفقراء والمساكين من المسلمين ؛ لحديث ابن عباس رضي الله عنهما السابق"
            },

            { // تنبيه
                    "من الخطأ دفعها لغير الفقراء و المساكين ، كما جرت به عادة بعض الناس من إعطاء الزكاة للأقارب أو الجيران أو على سبيل التبادل بينهم و إن كانوا لا يستحقونها ، أو دفعها لأسر معينة كل سنة دون نظر في حال تلك الأسر ؛ هل هي من أهل الزكاة أو لا ؟ .  مكان دفعها تدفع إلى فقراء المكان الذي هو فيه ، و يجوز نقلها إلى بلد آخر على القول الراجح ؛ لأن الأصل هو الجواز ، و لم يثبت دليل صريح في تحريم نقلها . "
            }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ExpandableListActivity looks up its list in this layout by the id android:id/list, and
        // the layout must also contain the adView used below.
        setContentView(R.layout.activity_nqd);

        // The activity is passed as the Context the adapter uses to obtain the layout inflater.
        ExpandableListAdapter mAdapter = new ExpandableListAdapter(this);
        setListAdapter(mAdapter);

        // Requests a banner as soon as the screen is built.
        adView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        // Builds a fresh request and loads a new ad each time the activity comes back to the
        // foreground.
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Serves rows straight from the two static arrays; it keeps no data of its own beyond the
     * Context.
     */
    public class ExpandableListAdapter extends BaseExpandableListAdapter
    {
        /**
         * Only used to fetch the LAYOUT_INFLATER_SERVICE when a row must be inflated.
         */
        private Context myContext;

        public ExpandableListAdapter(Context context) {
            myContext = context;
        }


        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Row text is read directly from the arrays in getChildView, so no child object is
            // exposed here.
            return null;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Every child gets id 0, which matches hasStableIds returning false.
            return 0;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                                 ViewGroup parent) {
            // A recycled row already has the child layout, so inflation happens only when the list
            // has no view to reuse.
            if (convertView == null)
            {
                LayoutInflater infalInflater = (LayoutInflater) myContext .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.article_list_child_item_layout, null);
            }
            TextView txtListChild = convertView.findViewById(R.id.articleContentTextView);
            // Indexes by both positions. For example, group 5 with child 2 shows the concatenated
            // table string.
            txtListChild.setText(arrChildElements[groupPosition][childPosition]);
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Gives the inner array length, e.g. 2 for group 0 and 3 for group 5, which bounds the
            // childPosition values passed to getChildView.
            return arrChildElements[groupPosition].length;
        }

        @Override
        public Object getGroup(int groupPosition) {
            // Like getChild, the heading text is not exposed as an object; getGroupView reads the
            // array itself.
            return null;
        }

        @Override
        public int getGroupCount() {
            // 8 with the current headings.
            return arrGroupElements.length;
        }

        @Override
        public long getGroupId(int groupPosition) {
            // All groups share id 0, consistent with ids not being stable.
            return 0;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Reuses the heading row when one is handed back, otherwise inflates the header
            // layout.
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) myContext .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.article_list_item_layout, null);
            }
            TextView txtListHeader = convertView.findViewById(R.id.articleHeaderTextView);
            // groupPosition ranges from 0 to getGroupCount()-1, so it always indexes inside
            // arrGroupElements.
            txtListHeader.setText(arrGroupElements[groupPosition]);
            return convertView;
        }



        @Override
        public boolean hasStableIds() {
            // Ids are all 0 and cannot tell rows apart, so the list is told not to rely on them.
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Reports every child row as selectable, so child clicks are passed on to any listener
            // the list has.
            return true;
        }


    }



}
