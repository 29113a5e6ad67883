/*
 * Draws strings as bitmap glyphs cut from font sheets. Each sheet is divided into a grid of equal
 * cells. A character's position in the matching character line is the sprite frame that draws it.
 * paint first works out the anchored start point with setXY, then SelectText picks the image,
 * sprite and character line for the font number. Each character is then drawn one cell width to
 * the right of the one before. Font 0 covers only digits.
 */
package code.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class TextWriter {

	public static final int TOP = 1;
	public static final int BOTTOM = 2;
	public static final int LEFT = 3;
	public static final int RIGHT = 4;
	public static final int HCENTER = 5;
	public static final int VCENTER = 6;
	public static final int CELLH=8;
	public static final int CELLW=6;
	public Sprite sprite, sprite1, sprite2,sprite4,sprite3;
	public static Image Text_Image,Text_Image1, Text_Image2, Text_Image3, Text_Image4,orgimage1;
	private String CharLine2 = "0123456789";
	private String CharLine1 =
			"0123456789>>>>>ABCDEFGHIJKLMNOPQRSTUVWXYZ>>>>!`^.%&/()=?_-:a[]>@$<{}><>>#>>";
	private String CharLine4 =
			">!ih$%&'()*+,-./0123456789:;<?>>@ABCDEFGHIJKLMNOPQRSTUVWXYZ[s]^>";
	private String CharLine3 =
			"abcdefghijklmnopqrstuvwxyz_,;>0123456789 >>>>ABCDEFGHIJKLMNOPQRSTUVWXYZ>>>>!>^+>&/{}=?_-*>[]>@$>()><>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>";
	private String CharLine = "";

	int X, Y, indexOfChar, textNo;
	public int ImgW, ImgH;

	public TextWriter() {
		try {
			Text_Image2 = Image.createImage("/res/game/number.png");
			Text_Image3 = Image.createImage("/res/game/font3.png");
			Text_Image4 = Image.createImage("/res/game/font4.png");
		} catch (Exception ex) {

		}
                // The grid sizes are 10 cells in one row for the number sheet, 16 by 4 for font3
                // and 15 by 9 for font4. A failed load above leaves that image null, so these
                // lines then throw.
                sprite2 = new Sprite(Text_Image2, Text_Image2.getWidth()/10, Text_Image2.getHeight());
                sprite3 = new Sprite(Text_Image3, Text_Image3.getWidth()/16, Text_Image3.getHeight()/4);
                sprite4 = new Sprite(Text_Image4, Text_Image4.getWidth()/15, Text_Image4.getHeight()/9);
                // ImgW and ImgH give callers the cell size of the font3 sheet.
                ImgW=Text_Image3.getWidth()/16;
		ImgH=Text_Image3.getHeight()/4;
	}

	public void SelectText() {
		if (textNo == 0) {
			Text_Image = Text_Image2;
			sprite = sprite2;
			CharLine = CharLine2;
		} else if (textNo == 1) {
			Text_Image = Text_Image1;
			sprite = sprite1;
			CharLine = CharLine1;

		} else if (textNo == 2) {
			Text_Image = Text_Image3;
			sprite = sprite3;
			CharLine = CharLine4;

		} else if (textNo == 3) {
			Text_Image = Text_Image4;
			sprite = sprite4;
			CharLine = CharLine3;

		}
	}

	/**
	 * The frame index equals the character's position in its line, so cell n of the sheet must
	 * hold that character. For example, in font 0 the character "7" is at position 7 and draws
	 * frame 7. A character missing from the line gives index -1, which setFrame rejects.
	 */
	public void paint(Graphics g, int textNo, String text, int Xco, int Yco, int XANCOR, int YANCOR) {

		this.setXY(text.length(), Xco, Yco, XANCOR, YANCOR);
		this.textNo = textNo;
		SelectText();
		for (int i = 0; i < text.length(); i++) {
			if (textNo == 1) {
				indexOfChar = CharLine.indexOf(text.charAt(i));
				sprite.setRefPixelPosition(X + i
						* Text_Image.getWidth() / 15, Y);
				sprite.setFrame(indexOfChar);
				sprite.paint(g);

			} else if (textNo == 0) {
				indexOfChar = CharLine2.indexOf(text.charAt(i));
				// Each glyph steps right by one cell width. With a 100-pixel-wide number sheet,
				// character i sits at X + i*100/10, which is X + 10i.
				sprite2.setRefPixelPosition(X + i * Text_Image2.getWidth() / 10, Y);
				sprite2.setFrame(indexOfChar);
				sprite2.paint(g);
			} else if (textNo == 2) {
				indexOfChar = CharLine4.indexOf(text.charAt(i));
				sprite3.setRefPixelPosition(X + i * Text_Image3.getWidth() / 16, Y);
				sprite3.setFrame(indexOfChar);
				sprite3.paint(g);
                        
			} else if (textNo == 3) {
				indexOfChar = CharLine3.indexOf(text.charAt(i));
				sprite.setRefPixelPosition(X + i
						* Text_Image4.getWidth() / 15, Y);
				sprite.setFrame(indexOfChar);
				sprite.paint(g);
			}
		}
	}

	/**
	 * Returns the first matching position. When nothing matches, the loop ends at length - 1, so
	 * the last index is returned instead of -1. An empty line gives 0.
	 */
	int searchchar(char ch) {
		int i;
		for (i = 0; i < CharLine.length() - 1; i++) {
			if (CharLine.charAt(i) == ch)
				break;
		}
		return i;
	}

	/**
	 * Y shifts by the fixed 8-pixel cell height and X by 6 pixels per character, whatever the real
	 * sheet's cell size. For example, 5 characters with HCENTER at 100 give X = 100 - 30/2 = 85.
	 * An anchor value matching no case keeps the previous X or Y.
	 */
	void setXY(int len, int Xco, int Yco, int XANCOR, int YANCOR) {

		if (YANCOR == TextWriter.TOP) {
			Y = Yco;
		} else if (YANCOR == TextWriter.BOTTOM) {
			Y = Yco - TextWriter.CELLH;
		} else if (YANCOR == TextWriter.VCENTER) {
			Y = Yco - (TextWriter.CELLH / 2);
		}

		if (XANCOR == TextWriter.LEFT) {
			X = Xco;
		} else if (XANCOR == TextWriter.RIGHT) {
			X = Xco - (len * TextWriter.CELLW);
		} else if (XANCOR == TextWriter.HCENTER) {

			X = Xco - ((len * TextWriter.CELLW) / 2);
		}
	}

}
