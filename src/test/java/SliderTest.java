/*
 * Tests a slider component by hosting it without a browser or window. A proxy plays the host,
 * feeding it parameters and images, and every paint goes to an offscreen image. Each test starts a
 * fresh slider, then either sends mouse events or sets a position, and checks the resulting
 * position or background colour.
 */
import static org.junit.Assert.assertEquals;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Map;

import org.junit.Test;

public class SliderTest
{
	/**
	 * Offscreen target the same size as the slider, so painting needs no window.
	 */
	private BufferedImage screen=new BufferedImage(210,30,BufferedImage.TYPE_INT_RGB);

	// Plays the host: the parameters, the project root as document base, and the images.
	private Slider start(String bgcolor) throws Exception
	{
		URL base=new File(".").toURI().toURL();
		Map<String,String> params=Map.of("slider","knob.png","scale","scale.png","bgcolor",bgcolor);
		Slider s=new Slider();
		// One proxy implements both stub and context, so getAppletContext returns the proxy
		// itself; any method not listed returns null.
		s.setStub((AppletStub)Proxy.newProxyInstance(getClass().getClassLoader(),new Class<?>[]{AppletStub.class,AppletContext.class},(host,m,a)->switch (m.getName())
		{
			case "getDocumentBase" -> base;
			case "getParameter" -> params.get(a[0]);
			case "getAppletContext" -> host;
			case "getImage" -> Toolkit.getDefaultToolkit().getImage((URL)a[0]);
			default -> null;
		}));
		s.setSize(210,30);
		s.init();
		s.paint(screen.getGraphics());
		return s;
	}

	private void mouse(Slider s,int id,int x)
	{
		// The y value of 15 is the middle of the 30-pixel height; each event is followed by a
		// paint, as a host would repaint.
		s.dispatchEvent(new MouseEvent(s,id,0,0,x,15,1,false));
		s.paint(screen.getGraphics());
	}

	@Test
	public void bgcolorNeedsSixHexDigits() throws Exception
	{
		assertEquals(new Color(255,128,0),start("FF8000").getBackground());
		assertEquals(new Color(255,128,0),start("ff8000").getBackground());
		// Five digits or a non-hex digit leave the background white.
		assertEquals(Color.white,start("FF800").getBackground());
		assertEquals(Color.white,start("FF80G0").getBackground());
	}

	@Test
	public void pressOffKnobCentresItWithinMargins() throws Exception
	{
		Slider s=start("ffffff");
		mouse(s,MouseEvent.MOUSE_PRESSED,105);
		// The asserted values fit 1000 units spread over the 180 pixels from 15 to 195, so the
		// middle pixel, 105, gives 500.
		assertEquals(500,s.getCurrentPosition());
		mouse(s,MouseEvent.MOUSE_PRESSED,209);
		assertEquals(1000,s.getCurrentPosition());
		mouse(s,MouseEvent.MOUSE_PRESSED,0);
		assertEquals(0,s.getCurrentPosition());
	}

	@Test
	public void dragOfKnobMovesItUntilRelease() throws Exception
	{
		Slider s=start("ffffff");
		mouse(s,MouseEvent.MOUSE_PRESSED,24);
		assertEquals(0,s.getCurrentPosition());
		mouse(s,MouseEvent.MOUSE_DRAGGED,60);
		// A 36-pixel drag from 24 to 60 gives 200 units.
		assertEquals(200,s.getCurrentPosition());
		mouse(s,MouseEvent.MOUSE_DRAGGED,69);
		assertEquals(250,s.getCurrentPosition());
		// Two drags before one paint move the knob by both.
		s.dispatchEvent(new MouseEvent(s,MouseEvent.MOUSE_DRAGGED,0,0,78,15,1,false));
		mouse(s,MouseEvent.MOUSE_DRAGGED,87);
		// Pixels 69 to 87 are 18 pixels, or 100 units, so the position goes from 250 to 350.
		assertEquals(350,s.getCurrentPosition());
		mouse(s,MouseEvent.MOUSE_RELEASED,87);
		mouse(s,MouseEvent.MOUSE_DRAGGED,150);
		assertEquals(350,s.getCurrentPosition());
	}

	@Test
	public void setPositionOutsideRangeKeepsKnob() throws Exception
	{
		Slider s=start("ffffff");
		s.setCurrentPosition(250);
		s.paint(screen.getGraphics());
		assertEquals(250,s.getCurrentPosition());
		// Both values fall outside the range 0 to 1000, so the position stays at 250.
		s.setCurrentPosition(1001);
		s.setCurrentPosition(-1);
		s.paint(screen.getGraphics());
		assertEquals(250,s.getCurrentPosition());
	}
}
