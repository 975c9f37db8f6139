/*
 * Applet that draws a scale image with a square knob over it and reports the knob position as a
 * value from 0 to 1000. The mouse handlers, fed by the detector classes, only set new_position and
 * repaint. paint then copies new_position into present_position, which the hit test and
 * getCurrentPosition read. init must run first, since it loads the images and sets the sizes.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.event.MouseEvent;

// This is the main Slider class 

public class Slider extends Applet
{
	private Point present_position;
	private Point new_position;
	/**
	 * Edge length of the knob: the applet height minus a 5-pixel margin above and below.
	 */
	private int slider_size;
	/**
	 * Last mouse point of a drag; (0,0) means no drag is in progress.
	 */
	private Point mousedown=new Point(0,0);
	private Image slider;
	private Image scale;
	private Color bg;
	protected int position;



	public void mousePressed(MouseEvent e)
	{
		Point p=e.getPoint();

		if ((p.x>=present_position.x)&&(p.y>=present_position.y)&&(p.x<=present_position.x+slider_size)&&(p.y<=present_position.y+slider_size))
		{
			mousedown=p; // ak sa zmacknutie udialo na posuvaci
		}
		else
		{
			// Centres the knob on the click, clamped so that it stays 5 pixels inside each edge.
			int x=p.x-slider_size/2; // ak je to v okoli kliknutia
			
			if (x<5) x=5; else if (x>size().width-5-slider_size) x=size().width-5-slider_size; 
			new_position=new Point(x,5);
			repaint();
		}
	}




	public void mouseDragged(MouseEvent e)
	{
		Point p=e.getPoint();

		// Ignores drags that did not start on the knob.
		if (mousedown.x==0) return;


		// Moves the knob by the distance since the last event; the current point then becomes the
		// new anchor.
		new_position.x+=p.x-mousedown.x;
		if (new_position.x<5) new_position.x=5; else if (new_position.x>size().width-5-slider_size) new_position.x=size().width-5-slider_size; 

		mousedown=p;

		repaint();
	}




	public void paint(Graphics g)
	{
		g.drawImage(scale,5,size().height/2-scale.getHeight(this)/2,this);
		g.drawImage(slider,new_position.x,new_position.y,this);
		present_position=new Point(new_position);
	}




	public void mouseReleased(MouseEvent e)
	{
		mousedown=new Point(0,0);
	}




	public int getCurrentPosition()
	{
		// Maps the knob's left edge onto 0 to 1000. For example, width 210 and height 30 give a
		// 180-pixel track, so x 95 yields 90*1000/180 = 500.
		return (present_position.x-5)*1000/(size().width-10-slider_size);
	}




	public void setCurrentPosition(int x)
	{
		// Reverses getCurrentPosition; values outside 0 to 1000 are ignored.
		if ((x<0)||(x>1000)) return;
		new_position=new Point(x*(size().width-10-slider_size)/1000+5,5);
		repaint();
	}




	public void init()
	{
		MediaTracker mt=new MediaTracker(this); // nacita parametre, obrazky apod

		String hex_color;

		slider=getImage(getDocumentBase(),getParameter("slider"));
		scale=getImage(getDocumentBase(),getParameter("scale"));


		hex_color=getParameter("bgcolor");
		if (hex_color!=null) hex_color=hex_color.toLowerCase();

		if (hex_color!=null&&hex_color.length()==6) // spracuje farbu
		{
			int[] rgb=new int[3];
			int i=0,hex0,hex1;

			// Reads the colour two digits at a time, so "ff8000" gives 255, 128, 0; an invalid
			// digit ends the loop early and the colour falls back to white.
			do
			{
				hex0=hexDigitToInt(hex_color.charAt(i));
				hex1=hexDigitToInt(hex_color.charAt(i+1));
				if (hex0==-1||hex1==-1) break;
				rgb[i/2]=hex0*16+hex1;
				i+=2;
			}
			while (i<6);

			if (i!=6) bg=Color.white; else bg=new Color(rgb[0],rgb[1],rgb[2]);
		}
		else
		{
			bg=Color.white;
		}

		mt.addImage(slider,0);
		mt.addImage(scale,0);
		try
		{
			// Waits for both images, so that their heights are known before the sizes are set.
			mt.waitForAll();
		}catch (Exception e)
		{

		}

		slider_size=size().height-10;
		scale=scale.getScaledInstance(size().width-10,scale.getHeight(this),Image.SCALE_FAST);

		present_position=new Point(5,5);
		new_position=new Point(5,5);

		position=0;

		addMouseListener(new MouseClickDetector(this));
		addMouseMotionListener(new MouseMotionDetector(this));

		setBackground(bg);
	}




	private int hexDigitToInt(char h)
	{
		if (Character.isDigit(h)) return Integer.parseInt(new Character(h).toString());
		switch (h)
		{
			case 'a': return 10;
			case 'b': return 11;
			case 'c': return 12;
			case 'd': return 13;
			case 'e': return 14;
			case 'f': return 15;
		}
		return -1;
	}
}
