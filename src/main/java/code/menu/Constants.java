/*
 * Application-wide constants: key codes for navigation, soft and keypad keys, setting and menu
 * labels, theme colours, help text and result messages. Two mutable canvas size fields are
 * included.
 */
package code.menu;

public class Constants {

    /**
     * These are not final and start at 0, so they hold a real size only after some code assigns
     * them.
     */
    public static int CANVAS_WIDTH = 0;
    public static int CANVAS_HEIGHT = 0;

    /**
     * Negative values are the key codes used for arrow, select, soft and clear keys. Positive
     * values equal the keypad characters' codes; for example, 48 is '0', 42 is '*' and 35 is '#'.
     */
    public static final int UP_KEY = -1;
    public static final int DOWN_KEY = -2;
    public static final int RIGHT_KEY = -4;
    public static final int LEFT_KEY = -3;
    public static final int OK_KEY = -5;

    public static final int RIGHT_SOFT_KEY = -7;
    public static final int LEFT_SOFT_KEY = -6;
    public static final int ZERO_KEY = 48;
    public static final int ONE_KEY = 49;
    public static final int TWO_KEY = 50;
    public static final int THREE_KEY = 51;
    public static final int FOUR_KEY = 52;
    public static final int FIVE_KEY = 53;
    public static final int SIX_KEY = 54;
    public static final int SEVEN_KEY = 55;
    public static final int EIGHT_KEY = 56;
    public static final int NINE_KEY = 57;
    public static final int ASTERIC_KEY = 42;
    public static final int HASH_KEY = 35;
    public static final int CLEAR_KEY = -8;
    
    public static final String MENU="MENU";
    public static final String PROFILE="PROFILE";
    public static final String PROFILE_NAME="Name";
    public static final String CONFERENCE_NUMBER="Number";
    public static final String CONFERENCE_CODE="Code";
    public static final String LEADER_PIN="Pin";
    public static final String NOTES="Notes";
    public static final int[] CHARACTER_POSITION_ARRAY={0,2,32,  36,40,44,48,52,57,61,66,69,74,76};
    public static final String SMALL_LATTER=" 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";

    /**
     * The theme colours default to Color constants but are not final, so they can be changed at
     * runtime.
     */
    public static int appThemeColorCode = Color.WHITE;
    public static int appFontColorCode = Color.BLACK;
    public static int selectedAdsColorCode = Color.GREEN;
    public static String privacy_Policy =  "http://apps.example/pp/pp.html";
    public static String HelpUS = "If you like our application please support us, by clicking the ads, to provide you with these kind of lovely application in future also. Please click on ads and enable us to keep you provide more application.";
    public static String disclaimer = "This game is developed purely for fun by";
    public static String helpText = "The challenge is to reach the target before the time ends. Avoid hitting the Scooty coming your way as it reduces your time and keep on taking the (fuel) otherwise target becomes very difficult. ! CONTROLS ! Left: Left Key ! Right: Right Key ! Up: Up Key ! Down: Down Key";

/**
 * category and subCategory each hold five entries, so valid indexes run from 0 to 4.
 */
public static String[] category={"Category 1","Category 2","Category 3","Category 4","Category 5"};
public static String[] subCategory={"Sub Category 1","Sub Category 2","Sub Category 3","Sub Category 4","Sub Category 5"};
public static String[] tabMenu = {"Ingredients", "Method"};
/**
 * result holds six messages, so an index into it must be 0 to 5.
 */
public static String[] result = {"You really donot love her", "You are in a big dilemma about her", "You are lit bit confused about her",
                                                             "You are trying to be in love with her", "You almost love her", "You really love her" };
}
