/*
 * Shows a scrollable list of quotes with two tabs that switch the list between an English set and
 * a Hindi set, plus a banner ad and buttons to go back or open ActivityQuotes. onCreate inflates
 * the layout, binds the views, loads the ad, fills both string arrays in setlist and then wires up
 * the list in setUI, so the arrays must exist before setUI hands one to the adapter. Both tab
 * views send taps to onClick. onClick recolors the tabs, toggles two underline views and replaces
 * the RecyclerView adapter with one built over the chosen array, reusing the same callback each
 * time.
 */
package valbevio.com.myapplication.Activity.AugustQuotes;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import valbevio.com.myapplication.Adapter.CustomQuotesListadapter;
import valbevio.com.myapplication.R;

public class ActivityQuotesList extends AppCompatActivity implements View.OnClickListener
{
    @BindView(R.id.Rvquotes)
    RecyclerView Rvquotes;
    @BindView(R.id.Tvenglish)
    TextView Tvenglish;
    /**
     * onClick shows Tvline1 and Tvline2 one at a time: Tvline1 is visible while the English list
     * is active, and Tvline2 while the Hindi list is active.
     */
    @BindView(R.id.Tvline1)
    TextView Tvline1;
    @BindView(R.id.Tvhindi)
    TextView Tvhindi;
    @BindView(R.id.Tvline2)
    TextView Tvline2;
    @BindView(R.id.Imgback)
    ImageView Imgback;
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    /**
     * This field is replaced with a new instance on every tab tap rather than updated in place, so
     * any reference held to an older adapter goes stale.
     */
    CustomQuotesListadapter adapter;
    /**
     * Created once in setUI and shared by every adapter this activity builds.
     */
    CustomQuotesListadapter.CatAdapterbigCallback callback;
    /**
     * Both arrays are assigned in setlist during onCreate and read by setUI and onClick; they are
     * rebuilt each time the activity is created.
     */
    String[] Englishquoteslist;
    String[] Hindiquoteslist;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and before setads calls findViewById,
        // since both look up views in it.
        setContentView(R.layout.activity_quoteslist);
        ButterKnife.bind(this);
        setads();
        // setlist has to run before setUI, because setUI passes Englishquoteslist to the adapter;
        // with the order reversed the adapter would receive null.
        setlist();
        setUI();
    }

    @OnClick(R.id.Imgback)
    void callonback()
    {
        // Routing through onBackPressed makes the back image behave the same as the system back
        // action.
        onBackPressed();
    }

    /**
     * ButterKnife binds this handler to the view with id Imgadd, which has no field in this class;
     * that view is looked up only to attach the click.
     */
    @OnClick(R.id.Imgadd)
    void calladd()
    {
        // Starts ActivityQuotes on top of this screen, always putting the "text" extra so the key
        // is present in the intent it receives.
        Intent intent = new Intent(this, ActivityQuotes.class);
        intent.putExtra("text", "");
        startActivity(intent);
    }

   /**
    * Builds the banner ad in code rather than in the layout and inserts it into the
    * banner_container view.
    */
   void setads()

   {
    LinearLayout adContainer = findViewById(R.id.banner_container);
        AdView adView = new AdView(this);
        // The ad size and ad unit ID must be set before loadAd is called; the unit ID comes from
        // the banner_ad_unit_id string resource.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

// Start loading the ad in the background.
        adView.loadAd(adRequest);
        // MATCH_PARENT in both directions makes the ad view fill its container, so the container's
        // size in the layout decides how much space the ad gets.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The view is attached after loading has started; loadAd runs the request in the
        // background and the view shows the ad when it arrives.
        adContainer.addView(adView, params);
    }

    void setUI()
    {
        // The title is set in code, replacing whatever text the layout declares for TvTitle.
        TvTitle.setText("Quote Status");
        // Only these two views register this activity as their click listener, so they are the
        // only ids the switch in onClick has to handle.
        Tvenglish.setOnClickListener(this);
        Tvhindi.setOnClickListener(this);
        // setHasFixedSize tells RecyclerView that changes to its content do not alter its own
        // size, which lets it skip relaying out itself on adapter updates.
        Rvquotes.setHasFixedSize(true);
        Rvquotes.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reports a row position through this callback, but the body here is empty, so
        // tapping a row in either list triggers nothing in this activity.
        callback = new CustomQuotesListadapter.CatAdapterbigCallback()
        {
            @Override
            public void onItemClicked(int position)
            {

            }
        };
        // The English list is the one shown when the screen first opens, before any tab is tapped.
        adapter = new CustomQuotesListadapter(this, Englishquoteslist, callback);
        Rvquotes.setAdapter(adapter);
    }

    /**
     * Switching language swaps the adapter and updates the tab styling in the same step, so the
     * highlighted tab always matches the list on screen.
     */
    @Override
    public void onClick(View view)
    {
        // Dispatches on the tapped view's id; any id other than the two tabs matches no case and
        // changes nothing.
        switch (view.getId())
        {
            // The tapped tab gets the "#c13e06" color and the other goes back to black, so exactly
            // one tab is highlighted after any tap. For example, tapping Tvhindi sets Tvhindi to
            // "#c13e06" and Tvenglish to black, hides Tvline1 and shows Tvline2.
            case R.id.Tvenglish:
                Tvenglish.setTextColor(Color.parseColor("#c13e06"));
                Tvhindi.setTextColor(Color.parseColor("#000000"));
                Tvline1.setVisibility(View.VISIBLE);
                Tvline2.setVisibility(View.GONE);
                // A fresh adapter over the chosen array is set even when the already active tab is
                // tapped again, and nothing from the previous adapter instance is carried over.
                adapter = new CustomQuotesListadapter(this, Englishquoteslist, callback);
                Rvquotes.setAdapter(adapter);
                break;

            case R.id.Tvhindi:
                Tvenglish.setTextColor(Color.parseColor("#000000"));
                Tvhindi.setTextColor(Color.parseColor("#c13e06"));
                Tvline1.setVisibility(View.GONE);
                Tvline2.setVisibility(View.VISIBLE);
                adapter = new CustomQuotesListadapter(this, Hindiquoteslist, callback);
                Rvquotes.setAdapter(adapter);
                break;
        }
    }

    /**
     * Fills both quote arrays with literal strings, where each element becomes one row in the
     * list.
     */
    void setlist()
    {

         // Each element is one quote. Pieces joined with + across several source lines still form
         // a single element, and "\n" inside a string puts a line break in the displayed text. The
         // trailing comma after the last element is legal Java and adds no extra entry.
         Englishquoteslist= new String[]
         {
                 "We celebrate bravery of our ancestors and their gift of freedom. Long may our flag wave! Happy Republic Day!\n",
                 "Let’s take this day to think about of our past and resolve to build a better future for our country. Wishing you a Happy Republic Day!",
                 "Our nation is like a tree of which the original trunk is swarajya and the branches are swadeshi and boycott.” Wishing you a Happy Republic Day!",
                 "Freedom in our mind, faith in the words, pride in our souls. Let’s salute the great men and women who made this possible. Happy Republic Day!",
                 "Ask not what your country can do for you. Ask what you can do for your country! Happy Republic Day!",
                 "Let’s Take Decision\n" +
                         "To Value Our Nation\n" +
                         "Won’t Forget Those Sacrifices,\n" +
                         "Who Gave Us Freedom\n" +
                         "Happy Republic day",
                 "Nothing is more precious than Republic and Liberty.",
                 "Freedom was taken by the blood that was given.Happy Republic Day",
                 "Let new India arise out of peasants' cottage, grasping the plough, out of huts, cobbler and sweeper.",
                 "If yet your blood does not rage, then it is water that flows in your veins.For what is the flush of youth,if it is not of service to the motherland.",
                 "Freedom is never dear at any price.It is the breath of life.What would a man not pay for living?\n",
                 "May the sun in his course visit no land more free, more happy, more lovely, than this our country!",
                 "One individual may die for an ideas, but that idea will, after his death, incarnate itself in a thousand lives.",
                 "Let freedom never perish in your hands.Happy Republic Day ",
                 "We have believed and we do believe now that freedom is indivisible, that peace is indivisible, that economic prosperity is indivisible. ",
                 "Saluting India! Where each bud blooms in its true colors Where each day is celebration of unity, harmony and synthesis. ",
                 "In the truest sense, freedom cannot be bestowed, it must be won.",
                 "Lets not take our Republic for granted, Lets do out bit to make India a better place, Legacy to live & legacy to die for.",
                 "Long years ago we made a tryst with destiny, and now the time comes when we shall redeem our pledge,...At the stroke of the midnight hour, when the world sleeps, India will awake to life and freedom.",
                 "Even if I died in the service of the nation, I would be proud of it. Every drop of my blood… will contribute to the growth of this nation and to make it strong and dynamic.",
                 "True freedom is the capacity for acting according to one’s true character, to be altogether one’s self, to be self-determined and not subject to outside coercion.",
                 "Celebrate the free spirit of India May this Republic Day Fills your life happiness and prosperity Happy Republic Day",
                 "One nation,One vision,One identity, No nation is perfect, it needs to be made perfect. Happy Republic Day!",
                 "Celebrate the free spirit of India May this Republic Day Fills your life happiness and prosperity",
                 "Those who won our Republic believe liberty to be the secret of happiness and courage to be the secret of liberty. ",
                 "We believe in peace and peaceful development, not only for ourselves but for people all over the world. ",
                 "Take the future in ur hands, see it resting in ur palms, it’s not to late to take a stand, You’ll be sorry when it’s gone. HAPPY Republic DAY..",
                 "The future depends on what you do today – Happy Republic Day!",
                 "Other might have forgotten, But never can I, The Flag of my country,Furls very high, Happy Republic day..",
                 "Today we are miles apart but I wanna reach across the miles and say I’m thinking of you in a very special way.. Happy Republic Day..",


         };

        // Built the same way as the English array and handed to the adapter only when the Hindi
        // tab is tapped. The adapter receives the whole array, so adding or removing a literal
        // here directly changes how many rows that tab shows.
        Hindiquoteslist= new String[]
                {
                        " मैं भारत बरस का हरदम अमित सम्मान करता हूँ\n" +
                                "यहाँ की चांदनी मिट्टी का ही गुणगान करता हूँ,\n" +
                                "मुझे चिंता नहीं है स्वर्ग जाकर मोक्ष पाने की,\n" +
                                "तिरंगा हो क\u095eन मेरा, बस यही अरमान रखता हूँ।\n",
                        "Mera “Hindustan” mahan tha,\n" +
                                "Mahan hai aur mahan rahega,\n" +
                                "Hoga hausla sab k dilo me buland\n" +
                                "To Ek din Pak b Jai Hind kahega.\n" +
                                "\n" +
                                "Bharat Mata Ki Jai\n",
                        "Na maro sanam bewafa ke leeye,\n" +
                                "Do gaz jameen nhi milegi dafan hone k liye,\n" +
                                "Marna hain toh maro vatan ke liye,\n" +
                                "Hasina b duppta utar degi tere kafan ke liye.\n" +
                                "\n" +
                                "Vande Mataram, Jai Hind\n",
                        "Kuchh nasha Tirange ki aaan ka hain,\n" +
                                "Kuch nasha Matrbhumi ki shaan ka hai\n" +
                                "Hum lahrayenge har jagah ye Tiranga\n" +
                                "Nasha ye Hindustan ki shaan ka hain..!!\n" +
                                "\n" +
                                "Jai Bharat\n",
                        "\u095bमाने भर में मिलते हे आशिक कई ,\n" +
                                "मगर वतन से खूबसूरत कोई सनम नहीं होता ,\n" +
                                "नोटों में भी लिपट कर, सोने में सिमटकर मरे हे कई ,\n" +
                                "मगर तिरंगे से खूबसूरत कोई क\u095eन नहीं होता\n",
                        " मुकम्मल है इबादत और मैं वतन ईमान रखता हूँ,\n" +
                                "वतन के शान की खातिर हथेली पे जान रखता हूँ !!\n" +
                                "क्यु प\u095dते हो मेरी आँखों में नक्शा पाकिस्तान का ,\n" +
                                "मुस्लमान हूँ मैं सच्चा, दिल में हिंदुस्तान रखता हूँ !!\n" +
                                "\n" +
                                "हिंदुस्तान \u095bिंदाबाद, जय हिन्द, जय भारत\n",
                        "Na sar jhuka hai kabhi\n" +
                                "Aur na jhukayenge Kabhi,\n" +
                                "Jo apne dum pe jiye sach me zindagi h wahi\n" +
                                "\n" +
                                "Live like a true INDIAN.\n" +
                                "HAPPY Republic DAY.\n",
                        "Chalo phir se aaj woh nazara yaad kar le, Shahido ke dil me thi vo jwala yaad karle, Jisme behkar azadi pahuchi thi kinare pe Deshbhakto ke khoon ki vo dhara yad krle Happy Republic day",
                        "Ishq toh karta hain har koyi Mehboob pe marta hain har koyi, Kbhi watan ko mehbub bna kr deko Tujh pe marega har koyi……!!!! Jai Ho India\n",
                        "Khoon se khelenge holi, Agar watan mushkil mein hain, Sarfaroshi ki tamanna, Ab humarey dil mein hain, Aao milkar kare desh ko salam Bolo mera bharat mahan….!!! Bharat Mata Ki Jai",
                        "Naa poochho jamaney ko, Kya hamari kahani hain, Hamari pehchaan to sirf ye hai Ki hum sirf hindustani hain…!! Jai Hind!",
                        "Watan hamara aise na chhor paaye koi, Rishta hamara aise na tod paaye koi, Dil hamare ek hai ek hai hamari jaan, Hindustan hamara hai hm hai iski shaan. Vande Mataram",
                        "अब तक जिसका खून न खौला,वो खून नहीं वो पानी है जो देश के काम ना आये, वो बेकार जवानी है, 15 अगस्त स्वतंत्रता दिवस की बधाई",
                        "Rishta Hamara aise na Tod paaye koi…\n" +
                                "Dil hamare ek hai ek hai hamari jaan…\n" +
                                "Hindustan hamara hai hum hai iski shaan… …\n",
                        " thori si khushi hr baat k baad,\n" +
                                "Isi tarh mubark ho ap ko,\n" +
                                "Azadi 1 din k baad….\n" +
                                "Wish u a very happy Republic day",
                        "Gungunate hai hm!\n" +
                                "Gayb na ho jaye mere desh ka naujawan,\n" +
                                "Hme hi toh Vande Matram, ke swar se,\n" +
                                "Jhanda lehrana hai!\n",
                        "Main Bharteey hoon aur mujhe\n" +
                                "\n" +
                                "apne Bharteey hone par garv hai!\n" +
                                "Swatantrta diwas ki is paavan bela par\n" +
                                "aap sabko hardik shubhkamnayen!\n",
                        "Jhanda lehrana hai,\n" +
                                "\n" +
                                "Vande Mataram ke geet gana hai!\n" +
                                "Sunakr desh ko lalkarna hai,\n" +
                                "Aao milkar ab swapn dekha jo sakar karna hai!\n" +
                                "–<@ Happy Republic Day @>–\n",
                        "Nahi sirf jashn manana,\n" +
                                "\n" +
                                "Nahi sirf jhande lehrana,\n" +
                                "Yeh kaafi nahi hai watanparasti,\n" +
                                "Yadon ko nahi bhulana,\n" +
                                "Jo qurbaan hue,\n" +
                                "Unke lafzon ko aage badhana,\n" +
                                "Zindagi want ke liye lutana.\n",
                        "फना होने की इज़ाजत ली नहीं जाती, ये वतन की मोहब्बत है जनाब पूछ कर की नहीं जाती…!!वंदे मातरम् !\n",
                        " ना सरकार मेरी है ! ना रौब मेरा है ! ना बड़ा सा नाम मेरा है ! मुझे तो एक छोटी सी बात का गौरव है , मै “हिन्दुस्तान” का हूँ…. और “हिन्दुस्तान” मेरा है…जय हिन्द ",
                        "हम तो किसी दूसरे की धरती पर नज़र भी नहीं डालते… लेकिन इतने नालायक बच्चे भी नहीं की कोई हमारी धरती माँ पर नज़र डाले और हम चुप चाप देखते रहे। जय हिन्द\n",
                        "क्यों मरते हो यारो सनम के लिए… ना देगी दुपट्टा कफ़न के लिए… मारना है तो मरो “वतन” के लिए “तिरंगा” तो मिले कफन के लिए… स्वतंत्र दिवस मुबारक हो!\n",
                        "चड़ गये जो हंसकर सूली, खाई जिन्होने सीने पर गोली, हम उनको प्रणाम करते हैं, जो मिट गये देश पर… हम उनको सलाम करते हैं…स्वतंत्र दिवस मुबारक हो!\n",
                        "\u095bदेशभक्ति मतलब सिर्फ ध्वज को लहराना नही है बल्कि अपने देश को मजबूत और सशक्त बनाने में सहायता करना भी है। \n",
                        "यदि आप आ\u095bादी के आशीर्वाद का अनुभव लेना चाहते है तो आपको देशभक्तों की थकावट को महसूस करना होंगा और उनकी सहायता करनी होंगी। \n",
                        "अपने देश की आ\u095bादी के लिये मर-मिटना हमारे खून में ही लिखा होता है। हमने बहुत से महान लोगो के बलिदान देकर इस आ\u095bादी को हासिल किया है और हमें अपनी ताकत के बाल पर ही इस आ\u095bादी को कायम रखना है। \n",
                        "De salami is Tirange ko\n" +
                                "Jisse teri shaan hain.\n" +
                                "Sar hmesha uncha rkhana iska\n" +
                                "Jab tak dil mein jaan hain..!!\n",
                        "Main iska Hanuman hoon,\n" +
                                "Ye mera Ram hain\n" +
                                "Chhaati cheer kar dekh lo,\n" +
                                "Andar baitha Hindustan hain.\n",
                        " पंख फैलाये हुए मौर बहुत देखे है, घन पे छाये घनघोर बहुत देखे है… नाला कहता है समंदर से उमड़ना सीखो, हमने बरसात के ये शौर बहुत देखे है… भारत माता की जय\n",


                };
    }

}
