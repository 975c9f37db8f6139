/*
 * Forwards mouse drags to the given Slider, which moves its knob with them.
 */
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MouseMotionDetector extends MouseMotionAdapter
{
	private Slider s;

	public void mouseDragged(MouseEvent e)
	{
		s.mouseDragged(e);
	}

	public MouseMotionDetector(Slider s)
	{
		this.s=s;
	}
}
