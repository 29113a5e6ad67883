/*
 * Entry point of the app. The constructor reads application properties into `ConfigValue`, settles
 * `isRFWP` from stored configuration or a server reply, and builds both canvases. It then starts a
 * full-screen ad or leaves a loading canvas showing. The static `midlet` and `display` fields let
 * the canvases call back in. `midpStop` exits directly or through a closing ad, depending on
 * `isRFWP`.
 */
package code.menu;

import code.game.GameCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class TrafficRaceMidlet extends MIDlet implements FullScreenAdsObserver {

	public static Display display;
	public GameCanvas GameCanvas;
	public MainCanvas MainCanvas;

	public static TrafficRaceMidlet midlet;
	private String ourHomePageURL = "http://apps.example/moreApp/smfa.html";
	private String Add = "CheckADD";
	/**
	 * Compared case-insensitively with `pasString`; it gates the start and end ads.
	 */
	public static String isRFWP = "";
	private boolean currentSessionFindValue = false;
	private GetFullScreenAdd getFullScreenAdd;
	public static String pasString = "Yes";

	public TrafficRaceMidlet() {
		midlet = this;
		display = Display.getDisplay(midlet);
		readConfig();
		String response="";
		try {
			// When the IOF property is "No", the stored flag is forced to `pasString` before it is
			// read back.
			if (ConfigValue.isOFi.equalsIgnoreCase("No")) {
				isRFWP = pasString;
				Configuration.Set(Add, pasString);
			}
			isRFWP = Configuration.Get(Add);
			if (!isRFWP.equalsIgnoreCase(pasString)) {
				LoadingCanvas loadingCanvas = new LoadingCanvas(this, false);
				display.setCurrent(loadingCanvas);
				try {
					// A failed request leaves `response` empty, so the else branch runs.
					response = HTTPPost.instanse().HttpByPost();
				} catch (Exception ex) {

				}
				if (response == null) {
					response = "";
				}
				System.out
						.println("server response------------------------------  "
								+ response);
				if (response.equalsIgnoreCase(pasString)) {
					// Marks that the server confirmed the flag during this run, and persists it so
					// later launches skip the request.
					currentSessionFindValue = true;
					isRFWP = pasString;
					Configuration.Set(Add, pasString);
					MainCanvas = new MainCanvas(this);
					outerTemplateIntilization();
					lunchAdd();
				} else {
					MainCanvas = new MainCanvas(this);
					outerTemplateIntilization();
					loadingCanvas.flag = true;
				}
			} else {
				MainCanvas = new MainCanvas(this);
				outerTemplateIntilization();
				lunchAdd();
			}

		} catch (Exception ex) {
		}
	}

	private void outerTemplateIntilization() {
		GameCanvas = new GameCanvas(this);
	}

	private void readConfig() {
		try {
			// `SmIdint` is parsed last, so a missing or non-numeric SMID still leaves the other
			// fields set.
			ConfigValue.AppVer = "Version " + getAppProperty("MIDlet-Version");
			ConfigValue.VenderName = getAppProperty("MIDlet-Vendor");
			ConfigValue.AppNAme = getAppProperty("MIDlet-Name");
			ConfigValue.SmId = getAppProperty("SMID");
			ConfigValue.OnOffPath = getAppProperty("STATS");
			ConfigValue.isOFi = getAppProperty("IOF");
			ConfigValue.Zid = getAppProperty("ZID");
			ConfigValue.innerID = getAppProperty("IA-X-appID");
			ConfigValue.WwwPath = getAppProperty("WWWD");
			ConfigValue.SmIdint = Integer.parseInt(ConfigValue.SmId);
		} catch (Exception ex) {
		}

	}

	private void lunchAdd() {
		getFullScreenAdd = new GetFullScreenAdd(this, ConfigValue.SmIdint,
				ConfigValue.OnOffPath, this);
		getFullScreenAdd.showAtStart();
	}

	public void midpStop() {
		// Without the flag the app exits at once; with it, an ad is shown at exit.
		if (!isRFWP.equalsIgnoreCase(pasString)) {
			destroyApp(true);
		} else {
			getFullScreenAdd = new GetFullScreenAdd(this, ConfigValue.SmIdint,
					ConfigValue.OnOffPath, this);
			getFullScreenAdd.showAtEnd();
		}
	}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

	public void callMainCanvas() {
		display.setCurrent(MainCanvas);
	}

	public static boolean isNokiaAsha501() {
		boolean _501 = false;
		String model = System.getProperty("microedition.platform");
		// True when the platform property contains "501"; a null property gives false.
		if (model != null && model.indexOf("501") != -1) {
			_501 = true;
		}
		return _501;
	}

	public void iOpenUrl(String URL) {
		System.out.println("iOpenUrl " + URL);
		// An empty URL, or one not starting with "http", falls back to the home page.
		if (URL.length() == 0 || (!URL.startsWith("http"))) {
			URL = ourHomePageURL;
		}
		try {
			System.out.println("iOpenUrl " + URL);
			platformRequest(URL);
		} catch (Exception cne) {
		}
	}

	public void pauseApp() {
	}

	public void callGameCanvas() {
		display.setCurrent(GameCanvas);
	}

	public void startMainApp() {
		System.out.println("startMainApp");
		// Shows a loading canvas when the flag was stored earlier but not confirmed this run;
		// otherwise shows the menu.
		if (isRFWP.equalsIgnoreCase(pasString) && !currentSessionFindValue) {
			LoadingCanvas loadingCanvas = new LoadingCanvas(this, true);
			display.setCurrent(loadingCanvas);
		} else {
			callMainCanvas();
		}
	}

	protected void startApp() {
	}

	public void ExisMainApp() {
	}

	public void advertisementsCallBack(int addCode) {

	}
}
