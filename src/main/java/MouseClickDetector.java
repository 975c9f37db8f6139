/*
 * Forwards mouse presses and releases to the given Slider, so that it can start a knob drag, jump
 * the knob or end a drag.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseClickDetector extends MouseAdapter
{
	private Slider s;

	@Override
	public void mousePressed(MouseEvent e)
	{
		s.mousePressed(e);
	}

	@Override
	public void mouseReleased(MouseEvent e)
	{
		s.mouseReleased(e);
	}

	public MouseClickDetector(Slider s)
	{
		this.s=s;
	}
}
