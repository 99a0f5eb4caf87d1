package com.prinofen.widgets;

import com.prinofen.gde.GdeTopPanel;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Same flow as the Carre variant, with different ratios and seven descents for the text offset.
 */
public class ExtBargraphStrieGui extends ExtBargraph {

	private Font font;
	private int ix, iy, iwidth, iheight, ixbar, iybar, iwidthbar, iheightbar, bare;

	public ExtBargraphStrieGui() {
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
		iy = (int) (bar.box.height / 6.2) + bar.box.y;
		iwidth = (int) (bar.box.width / 3.8);
		// Example: box 62x124 at 0,0 gives ix 20, iy 20, iwidth 16, iheight 95. The fill uses
		// bare/1.3, the same divisor as iheight, so bare 124 gives iheightbar 95 and iybar 19.
		iheight = (int) (bar.box.height / 1.3);
		ixbar = ix;
		iybar = (int) (iy + iheight - bare / 1.3);
		iwidthbar = iwidth;
		iheightbar = (int) (bare / 1.3);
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
		if ((bstatusError) && (GdeTopPanel.bWidgeterror)) {
			g.drawImage(image.iDownloadImage("Default.png"), bar.box.x, bar.box.y, bar.box.width, bar.box.height, this);
		} else {
			bar.paint(g);

			g.drawImage(image.iDownloadImage("Bargraph_strie.png"), bar.box.x, bar.box.y, bar.box.width, bar.box.height,
					this);
		}

		// *** Tracer la valeur :
		String snewtext = "<" + bar.value + ">";
		FontMetrics fm = g.getFontMetrics(font);
		int textX = bar.box.x + (bar.box.width / 2 - 7 * (fm.getDescent()));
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
