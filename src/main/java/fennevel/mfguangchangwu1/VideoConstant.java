/*
 * Holds the app's static content tables: video links, thumbnail links and titles, plus a block of
 * article images, headlines and links. Each address is built by appending a file name to the base
 * string fuwuqidiz. Entries at the same index belong together, so the tables have to be edited in
 * step.
 */
package fennevel.mfguangchangwu1;

/**广场舞
 * */
public class VideoConstant {

    /**
     * This must stay declared above the arrays, because static initializers run in source order
     * and the arrays read its value once; assigning it later does not rebuild them.
     */
    public static String fuwuqidiz = "http://videos.example/guangchangwu/";

    /**
     * There are 16 color resources, some of them repeated, so this list is not index-aligned with
     * the 17 videos.
     */
    public static int[] orancolor = {R.color.oren, R.color.orbn, R.color.orcn, R.color.ordn, R.color.oren, R.color.orfn,
            R.color.orgn, R.color.orhn,  R.color.orkn, R.color.orln, R.color.ornn, R.color.ormn, R.color.orwn, R.color.orxn,R.color.oren,R.color.orcn};

    /**
     * Index i here matches index i of videoThumbs and videoTitles: for example, index 0 pairs
     * 118.mp4 with 118.jpg and the first title.
     */
    public static String[] videoUrls = {
            fuwuqidiz+"118.mp4",
            fuwuqidiz+"120.mp4",
            fuwuqidiz+"121.mp4",
            fuwuqidiz+"122.mp4",
            fuwuqidiz+"125.mp4",
            fuwuqidiz+"126.mp4",
            fuwuqidiz+"127.mp4",
            fuwuqidiz+"128.mp4",
            fuwuqidiz+"129.mp4",
            fuwuqidiz+"132.mp4",
            fuwuqidiz+"133.mp4",
            fuwuqidiz+"134.mp4",
            fuwuqidiz+"82.mp4",
            fuwuqidiz+"83.mp4",
            fuwuqidiz+"84.mp4",
            fuwuqidiz+"85.mp4",
            fuwuqidiz+"86.mp4",
    };
    public static String[] videoThumbs = {
            fuwuqidiz+"118.jpg",
            fuwuqidiz+"120.jpg",
            fuwuqidiz+"121.jpg",
            fuwuqidiz+"122.jpg",
            fuwuqidiz+"125.jpg",
            fuwuqidiz+"126.jpg",
            fuwuqidiz+"127.jpg",
            fuwuqidiz+"128.jpg",
            fuwuqidiz+"129.jpg",
            fuwuqidiz+"132.jpg",
            fuwuqidiz+"133.jpg",
            fuwuqidiz+"134.jpg",
            fuwuqidiz+"82.jpg",
            fuwuqidiz+"83.jpg",
            fuwuqidiz+"84.jpg",
            fuwuqidiz+"85.jpg",
            fuwuqidiz+"86.jpg",
    };
 
    public static String[] videoTitles = {
            "北江美",
            "边疆的泉水清又纯",
            "爱何求",
            "忙忙忙",
            "点燃一根烟",
            "爱情一阵风",
            "红梅赞",
            "一生只爱你一次",
            "等你",
            "一起走",
            "曼丽",
            "鸟儿对花儿说32步",
            "走进新时代",
            "烟雨人间",
            "等到花儿开",
            "老婆最大",
            "珊瑚颂",
    };
    /**
     * There are three rows of five entries: images, headlines and page links. Column j of each row
     * describes the same article.
     */
    public static String[][] jyfxurls = {
            {
                    fuwuqidiz + "s1.jpg",
                    fuwuqidiz + "s2.jpg",
                    fuwuqidiz + "s3.jpg",
                    fuwuqidiz + "s4.jpg",
                    fuwuqidiz + "s5.jpg",
            },
            {"跳好广场舞请掌握这些诀窍",
                    "学跳广场舞的十大技巧",
                    "跳广场舞有哪些注意事项？",
                    "高手都是这样练习广场舞的",
                    "你不得不知的养生方法",
            },
            {"http://articles.example/guangcw_s1.html",
                    "http://articles.example/guangcw_s2.html",
                    "http://articles.example/guangcw_s3.html",
                    "http://articles.example/guangcw_s4.html",
                    "http://articles.example/guangcw_s5.html",
            },

    };
}
