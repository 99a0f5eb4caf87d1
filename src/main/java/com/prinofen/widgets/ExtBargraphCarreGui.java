package com.prinofen.widgets;

import com.prinofen.gde.GdeTopPanel;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Recomputes an inner bar rectangle from the box and value on every paint and passes it to bar
 * before bar.paint runs.
 */
public class ExtBargraphCarreGui extends ExtBargraph {

	private Font font;
	private int ix, iy, iwidth, iheight, ixbar, iybar, iwidthbar, iheightbar, bare;

	public ExtBargraphCarreGui() {
		super();
		font = new Font("SansSerif", Font.PLAIN, 12);
		ix = 0;
		iy = 0;
		iwidth = 0;
		iheight = 0;
		ixbar = 0;
		iybar = 0;
		iwidthbar = 0;
		iheightbar = 0;
		bare = 0;
	}

	public void paint(Graphics g) {

		setBargraphDerive(true);
		// Calcul de la hauteur pour la valeur a afficher
		bare = (int) (((bar.value - bar.minimum) / (bar.maximum - bar.minimum)) * bar.box.height);
		// calcul de la position en x
		ix = bar.box.width / 3 + bar.box.x;
		// Example: box 90x140 at 0,0 gives ix 30, iy 40, iwidth 34, iheight 70. The fill is bare/2
		// and rises from the bottom of that rectangle, so bare equal to the box height fills
		// iheight.
		iy = (int) (bar.box.height / 3.5) + bar.box.y;
		iwidth = (int) (bar.box.width / 2.6);
		iheight = bar.box.height / 2;
		ixbar = ix;
		iybar = iy + iheight - bare / 2;
		iwidthbar = iwidth;
		iheightbar = bare / 2;
		// on passe la valeur de la hauteur de barre
		setix(ix);
		setiy(iy);
		setiwidth(iwidth);
		setiheight(iheight);
		setixbar(ixbar);
		setiybar(iybar);
		setiwidthbar(iwidthbar);
		setiheightbar(iheightbar);

		// Tracer le bargraph et son image de fond.
		GenericImageLoader image = new GenericImageLoader();
		// Default.png replaces the bar only when both this widget's flag and the global
		// GdeTopPanel flag are set.
		if ((bstatusError) && (GdeTopPanel.bWidgeterror)) {
			g.drawImage(image.iDownloadImage("Default.png"), bar.box.x, bar.box.y, bar.box.width, bar.box.height, this);
		} else {
			bar.paint(g);

			g.drawImage(image.iDownloadImage("Bargraph_carre.png"), bar.box.x, bar.box.y, bar.box.width, bar.box.height,
					this);
		}

		// *** Tracer la valeur :
		String snewtext = "<" + bar.value + ">";
		FontMetrics fm = g.getFontMetrics(font);
		// Text starts four descents left of centre, but never left of the box.
		int textX = bar.box.x + (bar.box.width / 2 - 4 * (fm.getDescent()));
		if (textX < bar.box.x) {
			textX = bar.box.x;
		}
		int textY = bar.box.y + ((bar.box.height + fm.getHeight()) / 2 - fm.getDescent());

		g.setColor(Color.black);
		g.drawString(snewtext, textX, textY);
		// Draw the label and border.
		label.paint(g);
		border.paint(g);
	}
}
