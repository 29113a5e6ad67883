/*
 * RGB colour constants in 0xRRGGBB form, as Graphics.setColor takes them. Some names share one
 * value; PINK and FUSCHIA are both 0xFF00FF.
 */
package code.menu;

public interface Color {

 int BLACK = 0x000000;
 int WHITE = 0xFFFFFF;
 int PINK = 0xFF00FF;
 int CYAN = 0x00FFFF;
 int BLUE = 0x0000FF;
 int DARKBLUE = 0x0000A0;
 int  LIGHTGREEN = 0xADD8E6;
 int PURPLE = 0x800080;
 int YELLOW = 0xFFFF00;
 int LIME = 0x00FF00;
 int  LIGHTSKYBLUE = 0x87CEFA;
 int  LIGHTYELLOW = 0xFFFFE0;
 int  FUSCHIA = 0xFF00FF;
 int SILVER =0xC0C0C0;
 int GREY = 0x808080;
 int  GOLD = 0xFFD700;
 int  ORANGE = 0xFFA500;
 int  BROWN = 0xA52A2A;
 int  MAROON = 0x800000;
 int  GREEN = 0x008000;
 int OLIVE = 0x808000;
 int RED = 0xFF0000;
 
 int Green2=0X6CBB3C;
int GreenYello=0XADFF2F;
int  DarkSeeGreen=0X89A28F;
}
