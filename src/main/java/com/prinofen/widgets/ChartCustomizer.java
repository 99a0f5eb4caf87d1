/*
 * Builds a JavaBeans customizer panel for a chart bean. A row of three radio-style checkboxes
 * switches a CardLayout between a general-settings card and two cards of per-pen settings. Each
 * card keeps, for every chart property, a property editor, a view component built on that editor,
 * and a cached copy of the last value it saw. setObject loads the chart into the caches and
 * editors and then subscribes each card to its editors. An accepted edit then runs from the editor
 * to propertyChange, then to the chart setter, then to a blank event from the shared
 * PropertyChangeSupport, and ends with a reload from the chart.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.AddressEditor;
import com.prinofen.factorycast.DatatypeEditor;
import com.prinofen.gde.AddressViewPanel;
import com.prinofen.gde.GdeCustomizer;
import com.prinofen.gde.GdePropertyEditorManager;
import com.prinofen.gde.PropertyCanvas;
import com.prinofen.gde.PropertySelector;
import com.prinofen.gde.PropertyText;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

/**
 * Implements java.beans.Customizer, so a builder tool hands the bean to setObject and listens
 * through add/removePropertyChangeListener. Those listeners learn only that something changed,
 * never which property or value.
 */
public class ChartCustomizer extends Panel implements Customizer {

  // This Panel is a two-level tab. There is a row of buttons along the top,
  // and a Panel of cards that get displayed depending on which button was
  // pressed.

  private PropertyChangeSupport support = new PropertyChangeSupport(this);
  /**
   * Putting all three checkboxes in one group makes them act as radio buttons. genCardBtn starts
   * selected to match the card shown at the end of the constructor.
   */
  private CheckboxGroup cardChoices = new CheckboxGroup();
  /**
   * Holds the three cards. The CardLayout below shows one at a time and picks it by the string
   * name given when the card is added.
   */
  private Panel cardPanel = new Panel();
  /**
   * 2-pixel horizontal and vertical gaps around the visible card.
   */
  private CardLayout cards = new CardLayout(2, 2);
  /**
   * Each card gets this customizer so its propertyChange can fire through the shared support
   * field.
   */
  private GeneralCard genCard = new GeneralCard(this);
  /**
   * The two pen cards each receive three pen panels in the constructor, giving six visible pens
   * across both tabs.
   */
  private PenCard  penCard1 = new PenCard(this);
  private PenCard  penCard2 = new PenCard(this);

  /**
   * Button captions come from BeanBoxStrings lookups by key.
   */
  private Checkbox genCardBtn = new Checkbox(BeanBoxStrings.getString("CC_GEN_TAB"),
                                     cardChoices, true);
  private Checkbox penCard1Btn = new Checkbox(BeanBoxStrings.getString("CC_PENS1"),
                                      cardChoices, false);
  private Checkbox penCard2Btn = new Checkbox(BeanBoxStrings.getString("CC_PENS2"),
                                      cardChoices, false);

  /**
   * One panel per pen slot, indexed by pen number. The panel's index is what it passes to the
   * chart's per-pen getters and setters.
   */
  private PenPanel[] penPanels = new PenPanel[Chart.MAX_PENS];

  /***************************************************************************\
  * PURPOSE: constructor
  * RETURNED VALUE: new ChartCustomizer
  \***************************************************************************/

  public ChartCustomizer() {
    // The card placement below reads slots 0 through 5, so Chart.MAX_PENS must be at least six or
    // the constructor throws ArrayIndexOutOfBoundsException.
    for (int q=0; q<penPanels.length; q++) {
      penPanels[q] = new PenPanel(this, q);
    }
    // Pens 0 to 2 go on the first pen tab and 3 to 5 on the second, each after the card's label
    // column.
    penCard1.add(penPanels[0]);
    penCard1.add(penPanels[1]);
    penCard1.add(penPanels[2]);
    penCard2.add(penPanels[3]);
    penCard2.add(penPanels[4]);
    penCard2.add(penPanels[5]);

    // These names must match the strings later passed to cards.show. CardLayout.show ignores a
    // name it does not know, so a mismatch leaves the current card in place.
    cardPanel.setLayout(cards);
    cardPanel.add(genCard, "GENERAL");
    cardPanel.add(penCard1, "PENS1");
    cardPanel.add(penCard2, "PENS2");

    Panel choicePanel = new Panel();
    choicePanel.add(genCardBtn);
    choicePanel.add(penCard1Btn);
    choicePanel.add(penCard2Btn);

    // BorderLayout with 4-pixel gaps puts the button row on top and gives the card area all
    // remaining space.
    this.setLayout(new BorderLayout(4, 4));
    this.add(choicePanel, "North");
    this.add(cardPanel, "Center");

    // The listener ignores the event's state and simply shows the named card.
    genCardBtn.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent ev) {
        cards.show(cardPanel, "GENERAL");
      }
    });

    penCard1Btn.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent ev) {
        cards.show(cardPanel, "PENS1");
      }
    });

    penCard2Btn.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent ev) {
        cards.show(cardPanel, "PENS2");
      }
    });

    // Matches the initial selection of genCardBtn. CardLayout would otherwise start on the first
    // card added, which is also GENERAL.
    cards.show(cardPanel, "GENERAL");
  }

  /***************************************************************************/

  public void addNotify() {
    // Runs when the panel gains a native peer, which happens only once it sits inside a
    // displayable container. Only then does the ancestor chain up to a Frame exist, which the
    // constructor could not rely on.
    super.addNotify();

    // parentFrame is the nearest Frame ancestor, while parent is only the immediate container. The
    // cards and pen panels pass both on to their views' init calls.
    Frame parentFrame = getFrameParent();
    Container parent = getParent();
    genCard.init(parentFrame, parent);

    // Each pen panel receives the same Frame and parent.
    for (int q=0; q<penPanels.length; q++) {
      penPanels[q].init(parentFrame, parent);
    }
  }

  /***************************************************************************/

  public Dimension getPreferredSize() {
    // Fixed 600 by 320 preferred size, independent of the content. The BorderLayout splits it
    // between the button row and the card area.
    return new Dimension(600, 320);
  }

  /***************************************************************************/

  public void setObject(Object bean) {
    // The same bean goes to the general card and to every pen panel. Each casts it to Chart, so
    // any other bean type throws ClassCastException here.
    genCard.setObject(bean);
    for (int q=0; q<penPanels.length; q++) {
      penPanels[q].setObject(bean);
    }
  }

  /***************************************************************************/

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    // Listeners added here receive the blank change event that a card fires after each accepted
    // edit.
    support.addPropertyChangeListener(listener);
  }

  /***************************************************************************/

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    support.removePropertyChangeListener(listener);
  }

  /***************************************************************************/

  private Frame getFrameParent() {
    // Walks up from the direct parent until it reaches a Frame. Precondition: some ancestor must
    // be a Frame, because the loop stops only on a Frame and would otherwise call getParent on
    // null.
    Container parent = this.getParent();
    while (!(parent instanceof Frame))
      parent = parent.getParent();
    return (Frame)parent;
  }

  /***************************************************************************/

  static class PenCard extends Panel {

    private final ChartCustomizer owner;

    /**
     * Overrides the inherited insets so each pen card keeps a 4-pixel margin on every side. The
     * same Insets object is returned on each call.
     */
    public Insets getInsets() {
      return insets;
    }

    final Insets insets = new Insets(4, 4, 4, 4);

    /***********************************************************************\
    * PURPOSE: constructor
    * RETURNED VALUE: new PenCard
    \***********************************************************************/

    PenCard(ChartCustomizer owner) {
      super();
      this.owner = owner;
      // GridLayout with a nonzero row count ignores the column argument and derives columns as
      // components divided by rows. The label column plus three pen panels therefore lays out as 4
      // equal columns, not 3.
      this.setLayout(new GridLayout(1, 3, 4, 4));
      Panel labelColumn = new Panel();
      // Nine rows to match PenPanel's nine rows: six labels, then three blank Labels. This keeps
      // each label level with the view in the same row of every pen column, so the label order
      // must follow the order in which PenPanel adds its views.
      labelColumn.setLayout(new GridLayout(9, 1, 4, 4));
      labelColumn.add(new Label(BeanBoxStrings.getString("ADDRESS_PROP")));
      labelColumn.add(new Label(BeanBoxStrings.getString("DATATYPE_PROP")));
      labelColumn.add(new Label(BeanBoxStrings.getString("CHARTFOREGROUND_PROP")));
      labelColumn.add(new Label(BeanBoxStrings.getString("PEN_LABEL_PROP")));
      labelColumn.add(new Label(BeanBoxStrings.getString("MAXVALUE_PROP")));
      labelColumn.add(new Label(BeanBoxStrings.getString("MINVALUE_PROP")));
      labelColumn.add(new Label());
      labelColumn.add(new Label());
      labelColumn.add(new Label());
      this.add(labelColumn);
    }
  }

  /***************************************************************************/

  static class PenPanel extends Panel implements PropertyChangeListener {
    /**
     * Used to reach the customizer's PropertyChangeSupport after an accepted edit.
     */
    private final ChartCustomizer owner;

    /**
     * Set by setObject. Both refresh and propertyChange dereference it, so neither may run before
     * setObject.
     */
    private Chart chart;
    /**
     * Pen slot number passed to every per-pen chart getter and setter.
     */
    private int index;

    // Property view elements
    Component address;

    private PropertySelector datatype;

    private PropertyText penLabel;

    private PropertyCanvas penColor;

    private PropertyText maxValue;

    private PropertyText minValue;

    // Current values
    private Object addressValue;

    /**
     * Like addressValue, each cached value starts null, so the first refresh finds a difference
     * and pushes every non-null chart value into its editor.
     */
    private Object datatypeValue;

    private Object penLabelValue;

    private Object penColorValue;

    private Object maxValueValue;

    private Object minValueValue;

    // Editors
    private AddressEditor addressEditor;

    /**
     * Each editor is kept in its own field so propertyChange can tell, by identity, which property
     * an event came from.
     */
    private PropertyEditor datatypeEditor;

    private PropertyEditor penLabelEditor;

    private PropertyEditor penColorEditor;

    private PropertyEditor maxValueEditor;

    private PropertyEditor minValueEditor;

    /***********************************************************************\
    * PURPOSE: constructor
    * RETURNED VALUE: new PenPanel
    \***********************************************************************/

    PenPanel(ChartCustomizer parent, int index) {
      super();
      owner = parent;

      addressEditor = new AddressEditor();
      datatypeEditor = new DatatypeEditor();

      penLabelEditor =
        GdePropertyEditorManager.findEditor(String.class);

      penColorEditor =
        GdePropertyEditorManager.findEditor(Color.class);

      // The maximum and minimum editors are looked up separately. propertyChange tells them apart
      // only by reference, so they must be distinct objects; if findEditor returned one shared
      // float editor, every change would be taken as a maximum change.
      maxValueEditor =
        GdePropertyEditorManager.findEditor(float.class);

      minValueEditor =
        GdePropertyEditorManager.findEditor(float.class);

      this.index = index;

      this.setLayout(new GridLayout(9, 1, 4, 4));
        // The address view depends on the editor: a PropertyCanvas when it supports a custom
        // editor, otherwise an AddressViewPanel. init later tells the two apart with instanceof.
        address = (addressEditor.supportsCustomEditor()) ? new PropertyCanvas(
                            addressEditor) : new AddressViewPanel(addressEditor);
        datatype = new PropertySelector(datatypeEditor);
        penLabel = new PropertyText(penLabelEditor);
        penColor = new PropertyCanvas(penColorEditor);
        maxValue = new PropertyText(maxValueEditor);
        minValue = new PropertyText(minValueEditor);
        // Added in the same row order as PenCard's labels: address, datatype, color, pen label,
        // maximum, minimum, then three blank Labels to fill the nine-row grid.
        this.add(address);
        this.add(datatype);
        this.add(penColor);
        this.add(penLabel);
        this.add(maxValue);
        this.add(minValue);
        this.add(new Label());
        this.add(new Label());
        this.add(new Label());
    }

    /***********************************************************************/

    void init(Frame parentFrame, Container parent) {
      // The canvas views receive the Frame, the direct parent and the property's display string
      // from BeanBoxStrings.
      penColor.init(parentFrame, parent, BeanBoxStrings.getString("CHARTFOREGROUND_PROP"));
      // An AddressViewPanel is wired only when the direct parent is a GdeCustomizer. It then gets
      // that customizer's variable lookup, and if the parent is also a Window, closing it calls
      // killEditor on the address editor.
      if (address instanceof PropertyCanvas)
        ((PropertyCanvas)address).init(parentFrame, parent, BeanBoxStrings.getString("ADDRESS_PROP"));
      else if (parent instanceof GdeCustomizer) {
        ((AddressViewPanel)address).setVarLookup(((GdeCustomizer)parent).getVarLookup());
        if (parent instanceof Window)
          ((Window)parent).addWindowListener(new WindowAdapter() { public void windowClosing(WindowEvent e){addressEditor.killEditor();}});
      }
    }

    /***********************************************************************/

    void setObject(Object bean) {
      // The chart is stored and refreshed before this panel subscribes. Loading the chart's values
      // into the editors therefore cannot loop back into the chart through propertyChange.
      chart = (Chart)bean;

      refresh();

      addressEditor.addPropertyChangeListener(this);
      datatypeEditor.addPropertyChangeListener(this);
      penLabelEditor.addPropertyChangeListener(this);
      penColorEditor.addPropertyChangeListener(this);
      maxValueEditor.addPropertyChangeListener(this);
      minValueEditor.addPropertyChangeListener(this);
    }

    /***********************************************************************\
    * PURPOSE: update internal representation to match current contents
    * RETURNED VALUE: nothing
    \***********************************************************************/

    void refresh() {
      // Each block reads the chart, skips null or unchanged values, and otherwise updates the
      // cache before the editor. The cache-first order matters: if setValue notifies this panel,
      // propertyChange finds the new value equal to the cache and returns without writing back.
      String tmpAddress = chart.getAddress(index);
      if (tmpAddress != null && !tmpAddress.equals(addressValue)) {
        addressValue = tmpAddress;
        addressEditor.setValue(addressValue);
        address.repaint();
      }

      // Boxing lets equals compare against the cached Object. A Short equals only another Short of
      // the same value, so a cached Short 3 matches a fresh Short 3.
      Short tmpDatatype = new Short(chart.getDatatype(index));
      if (tmpDatatype != null && !tmpDatatype.equals(datatypeValue)) {
        datatypeValue = tmpDatatype;
        datatypeEditor.setValue(datatypeValue);
        datatype.repaint();
      }

      String tmpPenLabel = chart.getPenLabel(index);
      if (tmpPenLabel != null && !tmpPenLabel.equals(penLabelValue)) {
        penLabelValue = tmpPenLabel;
        penLabelEditor.setValue(penLabelValue);
        penLabel.repaint();
      }

      Color tmpPenColor = chart.getPenColor(index);
      if (tmpPenColor != null && !tmpPenColor.equals(penColorValue)) {
        penColorValue = tmpPenColor;
        penColorEditor.setValue(penColorValue);
        penColor.repaint();
      }

      // Float.equals compares bit patterns, so 0.0f and -0.0f count as different while NaN equals
      // NaN. A NaN maximum is therefore pushed once, not on every refresh.
      Float tmpMaxValue = new Float(chart.getMaxValue(index));
      if (tmpMaxValue != null && !tmpMaxValue.equals(maxValueValue)) {
        maxValueValue = tmpMaxValue;
        maxValueEditor.setValue(maxValueValue);
        maxValue.repaint();
      }

      Float tmpMinValue = new Float(chart.getMinValue(index));
      if (tmpMinValue != null && !tmpMinValue.equals(minValueValue)) {
        minValueValue = tmpMinValue;
        minValueEditor.setValue(minValueValue);
        minValue.repaint();
      }
    }

    /***********************************************************************\
    * PURPOSE: handle PropertyChangeEvents for this card.
    * RETURNED VALUE: nothing
    \***********************************************************************/

    public void propertyChange(PropertyChangeEvent ev) {
      // Precondition: the event source is a PropertyEditor and its value is non-null, since
      // newValue.equals is called before any branch stores it.
      PropertyEditor editor = (PropertyEditor)ev.getSource();
      Object newValue = editor.getValue();
      // Editors are matched by identity. The equality guard in each branch drops events carrying
      // the value already cached, such as those caused by refresh itself.
      if (editor == addressEditor) {
        if (newValue.equals(addressValue)) {
          return;
        }
        addressValue = newValue;
        chart.setAddress(index, (String)newValue);
        address.repaint();
      } else if (editor == datatypeEditor) {
        if (newValue.equals(datatypeValue)) {
          return;
        }
        datatypeValue = newValue;
        // The datatype editor must hand back a Short, and the maximum and minimum editors a Float;
        // any other type throws ClassCastException at these casts.
        chart.setDatatype(index, ((Short)newValue).shortValue());
      } else if (editor == penLabelEditor) {
        if (newValue.equals(penLabelValue)) {
          return;
        }
        penLabelValue = newValue;
        chart.setPenLabel(index, (String)newValue);
      } else if (editor == penColorEditor) {
        if (newValue.equals(penColorValue)) {
          return;
        }
        penColorValue = newValue;
        chart.setPenColor(index, (Color)newValue);
        penColor.repaint();
      } else if (editor == maxValueEditor) {
        if (newValue.equals(maxValueValue)) {
          return;
        }
        maxValueValue = newValue;
        chart.setMaxValue(index, ((Float)newValue).floatValue());
      } else if (editor == minValueEditor) {
        if (newValue.equals(minValueValue)) {
          return;
        }
        minValueValue = newValue;
        chart.setMinValue(index, ((Float)newValue).floatValue());
      } else {
        // Events from editors this panel does not own are logged and dropped without firing an
        // event or refreshing.
        System.out.println("Unknown Chart Pen property changed: " + editor);
        return;
      }

      // Notify the rest of the beanbox
      owner.support.firePropertyChange("", null, null);
      // The blank event fires even though both values are null, because PropertyChangeSupport
      // suppresses only events whose non-null old and new values are equal. Reloading afterwards
      // copies back whatever the chart actually stored: if a setter kept a value other than the
      // one given, the cache and editor take the stored one.
      this.refresh();
    }
  }

  /***************************************************************************/

  static class GeneralCard extends Panel implements PropertyChangeListener {

    /**
     * One constraints object serves all label cells and one all view cells. GridBagLayout stores a
     * copy on each add, so the constructor can move gridx and gridy between adds without
     * disturbing cells already placed.
     */
    final GridBagConstraints labelConstraints = new GridBagConstraints();
    final GridBagConstraints viewConstraints = new GridBagConstraints();
    /**
     * Returned by getInsets as a 4-pixel margin on every side of the card.
     */
    final Insets insets = new Insets(4, 4, 4, 4);

    private final ChartCustomizer owner;

    /**
     * Set by setObject and dereferenced by refresh and propertyChange, so neither may run before
     * setObject.
     */
    private Chart chart;

    // Property view elements
    private PropertyCanvas backgrnd;

    private PropertyText label;

    private PropertyCanvas labelColor;

    private PropertyCanvas labelFont;

    private PropertyText majorDiv;

    private PropertyText minorDiv;

    private PropertyCanvas scaleColor;

    private PropertyCanvas scaleFont;

    private PropertyText scalePrec;

    private PropertyText maxScale;

    private PropertyText minScale;

    private PropertyText update;

    private PropertyText timeScale;

    private PropertyCanvas chartColor;

    private PropertyCanvas gridColor;

    private PropertyText vertGridDiv;

    private PropertyText borderWidth;

    private PropertyCanvas borderColor;

    // Current values
    private Object backgrndValue;

    /**
     * Each cached value starts null, so the first refresh pushes every non-null chart value into
     * its editor.
     */
    private Object labelValue;

    private Object labelColorValue;

    private Object labelFontValue;

    private Object majorDivValue;

    private Object minorDivValue;

    private Object scaleColorValue;

    private Object scaleFontValue;

    private Object scalePrecValue;

    private Object maxScaleValue;

    private Object minScaleValue;

    private Object updateValue;

    private Object timeScaleValue;

    private Object chartColorValue;

    private Object gridColorValue;

    private Object vertGridDivValue;

    private Object borderWidthValue;

    private Object borderColorValue;

    // Editors
    private PropertyEditor backgrndEditor;

    /**
     * Each editor is held separately because propertyChange identifies the changed property only
     * by comparing references.
     */
    private PropertyEditor labelEditor;

    private PropertyEditor labelColorEditor;

    private PropertyEditor labelFontEditor;

    private PropertyEditor majorDivEditor;

    private PropertyEditor minorDivEditor;

    private PropertyEditor scaleColorEditor;

    private PropertyEditor scaleFontEditor;

    private PropertyEditor scalePrecEditor;

    private PropertyEditor maxScaleEditor;

    private PropertyEditor minScaleEditor;

    private PropertyEditor updateEditor;

    private PropertyEditor timeScaleEditor;

    private PropertyEditor chartColorEditor;

    private PropertyEditor gridColorEditor;

    private PropertyEditor vertGridDivEditor;

    private PropertyEditor borderWidthEditor;

    private PropertyEditor borderColorEditor;

    public Insets getInsets() {
      return insets;
    }

    /***********************************************************************\
    * PURPOSE: constructor
    * RETURNED VALUE: new GeneralCard
    \***********************************************************************/

    GeneralCard(ChartCustomizer parent) {
      super();
      owner = parent;

      // Editors are fetched by value type, and several share one: six Color, two Font, six int,
      // three float and one String. propertyChange can tell same-typed editors apart only if
      // findEditor returns a distinct instance on each call.
      backgrndEditor =
        GdePropertyEditorManager.findEditor(Color.class);

      labelEditor =
        GdePropertyEditorManager.findEditor(String.class);

      labelColorEditor =
        GdePropertyEditorManager.findEditor(Color.class);

      labelFontEditor =
        GdePropertyEditorManager.findEditor(Font.class);

      majorDivEditor =
        GdePropertyEditorManager.findEditor(int.class);

      minorDivEditor =
        GdePropertyEditorManager.findEditor(int.class);

      scaleColorEditor =
        GdePropertyEditorManager.findEditor(Color.class);

      scaleFontEditor =
        GdePropertyEditorManager.findEditor(Font.class);

      scalePrecEditor =
        GdePropertyEditorManager.findEditor(int.class);

      maxScaleEditor =
        GdePropertyEditorManager.findEditor(float.class);

      minScaleEditor =
        GdePropertyEditorManager.findEditor(float.class);

      updateEditor =
        GdePropertyEditorManager.findEditor(float.class);

      timeScaleEditor =
        GdePropertyEditorManager.findEditor(int.class);

      chartColorEditor =
        GdePropertyEditorManager.findEditor(Color.class);

      gridColorEditor =
        GdePropertyEditorManager.findEditor(Color.class);

      vertGridDivEditor =
        GdePropertyEditorManager.findEditor(int.class);

      borderWidthEditor =
        GdePropertyEditorManager.findEditor(int.class);

      borderColorEditor =
        GdePropertyEditorManager.findEditor(Color.class);

      // Color and Font properties get PropertyCanvas views, which init sets up later; text and
      // number properties get PropertyText views.
      backgrnd = new PropertyCanvas(backgrndEditor);
      label = new PropertyText(labelEditor);
      labelColor = new PropertyCanvas(labelColorEditor);
      labelFont = new PropertyCanvas(labelFontEditor);
      majorDiv = new PropertyText(majorDivEditor);
      minorDiv = new PropertyText(minorDivEditor);
      scaleColor = new PropertyCanvas(scaleColorEditor);
      scaleFont = new PropertyCanvas(scaleFontEditor);
      scalePrec = new PropertyText(scalePrecEditor);
      maxScale = new PropertyText(maxScaleEditor);
      minScale = new PropertyText(minScaleEditor);
      update = new PropertyText(updateEditor);
      timeScale = new PropertyText(timeScaleEditor);
      chartColor = new PropertyCanvas(chartColorEditor);
      gridColor = new PropertyCanvas(gridColorEditor);
      vertGridDiv= new PropertyText(vertGridDivEditor);
      borderWidth = new PropertyText(borderWidthEditor);
      borderColor = new PropertyCanvas(borderColorEditor);

      this.setLayout(new GridBagLayout());
      // Column pair one puts labels in gridx 0 and views in gridx 1. Each following row advances
      // both gridy values together, so labels and views stay level.
      labelConstraints.gridx = 0;
      labelConstraints.gridy = 0;
      labelConstraints.gridwidth = 1;
      labelConstraints.gridheight = 1;
      labelConstraints.anchor = GridBagConstraints.WEST;
      labelConstraints.fill = GridBagConstraints.HORIZONTAL;
      labelConstraints.insets.bottom = 4;
      viewConstraints.gridx = 1;
      viewConstraints.gridy = 0;
      viewConstraints.gridwidth = 1;
      viewConstraints.gridheight = 1;
      // Only the view column takes extra width, and it fills its cell both ways. Labels stretch
      // only horizontally, and the label column takes no spare width.
      viewConstraints.weightx = 1.0;
      viewConstraints.anchor = GridBagConstraints.WEST;
      viewConstraints.fill = GridBagConstraints.BOTH;
      viewConstraints.insets.bottom = 4;
      // A 16-pixel right inset separates the first view column from the second label column.
      viewConstraints.insets.right = 16;

      this.add(new Label(BeanBoxStrings.getString("BACKGROUND_PROP")),
               labelConstraints);
      this.add(backgrnd, viewConstraints);
      viewConstraints.gridy++;
      labelConstraints.gridy++;
      this.add(new Label(BeanBoxStrings.getString("LABEL_PROP")),
               labelConstraints);
      this.add(label, viewConstraints);
      viewConstraints.gridy++;
      labelConstraints.gridy++;
      this.add(new Label(BeanBoxStrings.getString("LABELCOLOR_PROP")),
               labelConstraints);
      this.add(labelColor, viewConstraints);
      viewConstraints.gridy++;
      labelConstraints.gridy++;
      this.add(new Label(BeanBoxStrings.getString("LABELFONT_PROP")),
               labelConstraints);
      this.add(labelFont, viewConstraints);
      viewConstraints.gridy++;
      labelConstraints.gridy++;
      this.add(new Label(BeanBoxStrings.getString("MAJORTICS_PROP")),
               labelConstraints);
      this.add(majorDiv, viewConstraints);
      viewConstraints.gridy++;
      labelConstraints.gridy++;
      this.add(new Label(BeanBoxStrings.getString("MINORTICS_PROP")),
               labelConstraints);
      this.add(minorDiv, viewConstraints);
      viewConstraints.gridy++;
      labelConstraints.gridy++;
      this.add(new Label(BeanBoxStrings.getString("SCALECOLOR_PROP")),
               labelConstraints);
      this.add(scaleColor, viewConstraints);
      viewConstraints.gridy++;
      labelConstraints.gridy++;
      this.add(new Label(BeanBoxStrings.getString("SCALEFONT_PROP")),
               labelConstraints);
      this.add(scaleFont, viewConstraints);
      viewConstraints.gridy++;
      labelConstraints.gridy++;
      this.add(new Label(BeanBoxStrings.getString("SCALEPRECISION_PROP")),
               labelConstraints);
      this.add(scalePrec, viewConstraints);

      // Column pair two restarts at row 0 in gridx 2 and 3, giving two columns of nine rows each.
      // The right inset is set to 0 because nothing lies to the right of this column.
      labelConstraints.gridx = 2;
      labelConstraints.gridy = 0;
      viewConstraints.gridx = 3;
      viewConstraints.gridy = 0;
      viewConstraints.insets.right = 0;
      this.add(new Label(BeanBoxStrings.getString("MAXIMUM_PROP")),
               labelConstraints);
      this.add(maxScale, viewConstraints);
      viewConstraints.gridy++;
      labelConstraints.gridy++;
      this.add(new Label(BeanBoxStrings.getString("MINIMUM_PROP")),
               labelConstraints);
      this.add(minScale, viewConstraints);
      viewConstraints.gridy++;
      labelConstraints.gridy++;
      this.add(new Label(BeanBoxStrings.getString("UPDATEINTERVAL_PROP")),
               labelConstraints);
      this.add(update, viewConstraints);
      viewConstraints.gridy++;
      labelConstraints.gridy++;
      this.add(new Label(BeanBoxStrings.getString("TIMEDIVISIONS_PROP")),
               labelConstraints);
      this.add(timeScale, viewConstraints);
      viewConstraints.gridy++;
      labelConstraints.gridy++;
      this.add(new Label(BeanBoxStrings.getString("CHARTBACKGROUND_PROP")),
               labelConstraints);
      this.add(chartColor, viewConstraints);
      viewConstraints.gridy++;
      labelConstraints.gridy++;
      this.add(new Label(BeanBoxStrings.getString("GRIDCOLOR_PROP")),
               labelConstraints);
      this.add(gridColor, viewConstraints);
      viewConstraints.gridy++;
      labelConstraints.gridy++;
      this.add(new Label(BeanBoxStrings.getString("GRIDDIVISIONS_PROP")),
               labelConstraints);
      this.add(vertGridDiv, viewConstraints);
      viewConstraints.gridy++;
      labelConstraints.gridy++;
      this.add(new Label(BeanBoxStrings.getString("BORDERWIDTH_PROP")),
               labelConstraints);
      this.add(borderWidth, viewConstraints);
      viewConstraints.gridy++;
      labelConstraints.gridy++;
      this.add(new Label(BeanBoxStrings.getString("BORDERCOLOR_PROP")),
               labelConstraints);
      this.add(borderColor, viewConstraints);
    }

    /***********************************************************************/

    void init(Frame parentFrame, Container parent) {
      // Only the eight canvas views for colors and fonts take an init call; the text views get
      // none.
      backgrnd.init(parentFrame, parent, BeanBoxStrings.getString("BACKGROUND_PROP"));
      labelColor.init(parentFrame, parent, BeanBoxStrings.getString("LABELCOLOR_PROP"));
      labelFont.init(parentFrame, parent, BeanBoxStrings.getString("LABELFONT_PROP"));
      scaleColor.init(parentFrame, parent, BeanBoxStrings.getString("SCALECOLOR_PROP"));
      scaleFont.init(parentFrame, parent, BeanBoxStrings.getString("SCALEFONT_PROP"));
      chartColor.init(parentFrame, parent, BeanBoxStrings.getString("CHARTBACKGROUND_PROP"));
      gridColor.init(parentFrame, parent, BeanBoxStrings.getString("GRIDCOLOR_PROP"));
      borderColor.init(parentFrame, parent, BeanBoxStrings.getString("BORDERCOLOR_PROP"));
    }

    /***********************************************************************/

    void setObject(Object bean) {
      // The chart is stored and refreshed before this card subscribes to the editors, so the
      // initial load cannot loop back into the chart.
      chart = (Chart)bean;

      refresh();

      backgrndEditor.addPropertyChangeListener(this);
      labelEditor.addPropertyChangeListener(this);
      labelColorEditor.addPropertyChangeListener(this);
      labelFontEditor.addPropertyChangeListener(this);
      majorDivEditor.addPropertyChangeListener(this);
      minorDivEditor.addPropertyChangeListener(this);
      scaleColorEditor.addPropertyChangeListener(this);
      scaleFontEditor.addPropertyChangeListener(this);
      scalePrecEditor.addPropertyChangeListener(this);
      maxScaleEditor.addPropertyChangeListener(this);
      minScaleEditor.addPropertyChangeListener(this);
      updateEditor.addPropertyChangeListener(this);
      timeScaleEditor.addPropertyChangeListener(this);
      chartColorEditor.addPropertyChangeListener(this);
      gridColorEditor.addPropertyChangeListener(this);
      vertGridDivEditor.addPropertyChangeListener(this);
      borderWidthEditor.addPropertyChangeListener(this);
      borderColorEditor.addPropertyChangeListener(this);
    }

    /***********************************************************************\
    * PURPOSE: update internal representation to match current contents
    * RETURNED VALUE: nothing
    \***********************************************************************/

    void refresh() {
      // Same read, compare, then cache-before-editor pattern as PenPanel.refresh, applied to
      // eighteen chart-wide properties.
      Color tmpBackgrnd = chart.getBackground();
      if (tmpBackgrnd != null && !tmpBackgrnd.equals(backgrndValue)) {
        backgrndValue = tmpBackgrnd;
        backgrndEditor.setValue(backgrndValue);
        backgrnd.repaint();
      }

      String tmpLabel = chart.getLabel();
      if (tmpLabel != null && !tmpLabel.equals(labelValue)) {
        labelValue = tmpLabel;
        labelEditor.setValue(labelValue);
        label.repaint();
      }

      Color tmpLabelColor = chart.getLabelColor();
      if (tmpLabelColor != null && !tmpLabelColor.equals(labelColorValue)) {
        labelColorValue = tmpLabelColor;
        labelColorEditor.setValue(labelColorValue);
        labelColor.repaint();
      }

      Font tmpLabelFont = chart.getLabelFont();
      if (tmpLabelFont != null && !tmpLabelFont.equals(labelFontValue)) {
        labelFontValue = tmpLabelFont;
        labelFontEditor.setValue(labelFontValue);
        labelFont.repaint();
      }

      // A fresh Integer 5 equals a cached Integer 5, so an unchanged tick count causes no editor
      // update or repaint.
      Integer tmpMajorDiv = new Integer(chart.getMajorTics());
      if (tmpMajorDiv != null && !tmpMajorDiv.equals(majorDivValue)) {
        majorDivValue = tmpMajorDiv;
        majorDivEditor.setValue(majorDivValue);
        majorDiv.repaint();
      }

      Integer tmpMinorDiv = new Integer(chart.getMinorTics());
      if (tmpMinorDiv != null && !tmpMinorDiv.equals(minorDivValue)) {
        minorDivValue = tmpMinorDiv;
        minorDivEditor.setValue(minorDivValue);
        minorDiv.repaint();
      }

      Color tmpScaleColor = chart.getScaleColor();
      if (tmpScaleColor != null && !tmpScaleColor.equals(scaleColorValue)) {
        scaleColorValue = tmpScaleColor;
        scaleColorEditor.setValue(scaleColorValue);
        scaleColor.repaint();
      }

      Font tmpScaleFont = chart.getScaleFont();
      if (tmpScaleFont != null && !tmpScaleFont.equals(scaleFontValue)) {
        scaleFontValue = tmpScaleFont;
        scaleFontEditor.setValue(scaleFontValue);
        scaleFont.repaint();
      }

      Integer tmpScalePrec = new Integer(chart.getPrecision());
      if (tmpScalePrec != null && !tmpScalePrec.equals(scalePrecValue)) {
        scalePrecValue = tmpScalePrec;
        scalePrecEditor.setValue(scalePrecValue);
        scalePrec.repaint();
      }

      Float tmpMaxScale = new Float(chart.getMaximum());
      if (tmpMaxScale != null && !tmpMaxScale.equals(maxScaleValue)) {
        maxScaleValue = tmpMaxScale;
        maxScaleEditor.setValue(maxScaleValue);
        maxScale.repaint();
      }

      Float tmpMinScale = new Float(chart.getMinimum());
      if (tmpMinScale != null && !tmpMinScale.equals(minScaleValue)) {
        minScaleValue = tmpMinScale;
        minScaleEditor.setValue(minScaleValue);
        minScale.repaint();
      }

      // The update interval is boxed as a Float like the scale limits, so its editor must work
      // with Float values.
      Float tmpUpdate = new Float(chart.getUpdateInterval());
      if (tmpUpdate != null && !tmpUpdate.equals(updateValue)) {
        updateValue = tmpUpdate;
        updateEditor.setValue(updateValue);
        update.repaint();
      }

      Integer tmpTimeScale = new Integer(chart.getTimeDivisions());
      if (tmpTimeScale != null && !tmpTimeScale.equals(timeScaleValue)) {
        timeScaleValue = tmpTimeScale;
        timeScaleEditor.setValue(timeScaleValue);
        timeScale.repaint();
      }

      Color tmpChartColor = chart.getChartBackground();
      if (tmpChartColor != null && !tmpChartColor.equals(chartColorValue)) {
        chartColorValue = tmpChartColor;
        chartColorEditor.setValue(chartColorValue);
        chartColor.repaint();
      }

      Color tmpGridColor = chart.getGridColor();
      if (tmpGridColor != null && !tmpGridColor.equals(gridColorValue)) {
        gridColorValue = tmpGridColor;
        gridColorEditor.setValue(gridColorValue);
        gridColor.repaint();
      }

      Integer tmpGridDiv = new Integer(chart.getGridDivisions());
      if (tmpGridDiv != null && !tmpGridDiv.equals(vertGridDivValue)) {
        vertGridDivValue = tmpGridDiv;
        vertGridDivEditor.setValue(vertGridDivValue);
        vertGridDiv.repaint();
      }

      Integer tmpBorderWidth = new Integer(chart.getBorderWidth());
      if (tmpBorderWidth != null && !tmpBorderWidth.equals(borderWidthValue)) {
        borderWidthValue = tmpBorderWidth;
        borderWidthEditor.setValue(borderWidthValue);
        borderWidth.repaint();
      }

      Color tmpBorderColor = chart.getBorderColor();
      if (tmpBorderColor != null && !tmpBorderColor.equals(borderColorValue)) {
        borderColorValue = tmpBorderColor;
        borderColorEditor.setValue(borderColorValue);
        borderColor.repaint();
      }
    }

    /***********************************************************************\
    * PURPOSE: handle PropertyChangeEvents for this card.
    * RETURNED VALUE: nothing
    \***********************************************************************/

    public void propertyChange(PropertyChangeEvent ev) {
      // Precondition: the source is one of this card's PropertyEditors holding a non-null value,
      // since equals is called on it first.
      PropertyEditor editor = (PropertyEditor)ev.getSource();
      Object newValue = editor.getValue();
      if (editor == backgrndEditor) {
        if (newValue.equals(backgrndValue)) {
          return;
        }
        backgrndValue = newValue;
        chart.setBackground(((Color)newValue));
        backgrnd.repaint();
      } else if (editor == labelEditor) {
        if (newValue.equals(labelValue)) {
          return;
        }
        labelValue = newValue;
        chart.setLabel((String)labelValue);
      } else if (editor == labelColorEditor) {
        if (newValue.equals(labelColorValue)) {
          return;
        }
        labelColorValue = newValue;
        chart.setLabelColor(((Color)newValue));
        labelColor.repaint();
      } else if (editor == labelFontEditor) {
        if (newValue.equals(labelFontValue)) {
          return;
        }
        labelFontValue = newValue;
        chart.setLabelFont((Font)newValue);
        labelFont.repaint();
      } else if (editor == majorDivEditor) {
        if (newValue.equals(majorDivValue)) {
          return;
        }
        majorDivValue = newValue;
        // The int editors must return Integer and the float editors Float, or the cast in the
        // matching branch throws ClassCastException.
        chart.setMajorTics(((Integer)newValue).intValue());
      } else if (editor == minorDivEditor) {
        if (newValue.equals(minorDivValue)) {
          return;
        }
        minorDivValue = newValue;
        chart.setMinorTics(((Integer)newValue).intValue());
      } else if (editor == scaleColorEditor) {
        if (newValue.equals(scaleColorValue)) {
          return;
        }
        scaleColorValue = newValue;
        chart.setScaleColor(((Color)newValue));
        scaleColor.repaint();
      } else if (editor == scaleFontEditor) {
        if (newValue.equals(scaleFontValue)) {
          return;
        }
        scaleFontValue = newValue;
        chart.setScaleFont((Font)newValue);
        scaleFont.repaint();
      } else if (editor == scalePrecEditor) {
        if (newValue.equals(scalePrecValue)) {
          return;
        }
        scalePrecValue = newValue;
        chart.setPrecision(((Integer)newValue).intValue());
      } else if (editor == maxScaleEditor) {
        if (newValue.equals(maxScaleValue)) {
          return;
        }
        maxScaleValue = newValue;
        chart.setMaximum(((Float)newValue).floatValue());
      } else if (editor == minScaleEditor) {
        if (newValue.equals(minScaleValue)) {
          return;
        }
        minScaleValue = newValue;
        chart.setMinimum(((Float)newValue).floatValue());
      } else if (editor == updateEditor) {
        if (newValue.equals(updateValue)) {
          return;
        }
        updateValue = newValue;
        chart.setUpdateInterval(((Float)newValue).floatValue());
      } else if (editor == timeScaleEditor) {
        if (newValue.equals(timeScaleValue)) {
          return;
        }
        timeScaleValue = newValue;
        chart.setTimeDivisions(((Integer)newValue).intValue());
      } else if (editor == chartColorEditor) {
        if (newValue.equals(chartColorValue)) {
          return;
        }
        chartColorValue = newValue;
        chart.setChartBackground(((Color)newValue));
        chartColor.repaint();
      } else if (editor == gridColorEditor) {
        if (newValue.equals(gridColorValue)) {
          return;
        }
        gridColorValue = newValue;
        chart.setGridColor(((Color)newValue));
        gridColor.repaint();
      } else if (editor == vertGridDivEditor) {
        if (newValue.equals(vertGridDivValue)) {
          return;
        }
        vertGridDivValue = newValue;
        chart.setGridDivisions(((Integer)newValue).intValue());
      } else if (editor == borderWidthEditor) {
        if (newValue.equals(borderWidthValue)) {
          return;
        }
        borderWidthValue = newValue;
        chart.setBorderWidth(((Integer)newValue).intValue());
      } else if (editor == borderColorEditor) {
        if (newValue.equals(borderColorValue)) {
          return;
        }
        borderColorValue = newValue;
        chart.setBorderColor(((Color)newValue));
        borderColor.repaint();
      } else {
        // Unrecognised editors are logged and dropped; no event is fired and no refresh happens.
        System.out.println("Unknown Chart property changed: " + editor);
        return;
      }

      // Notify the rest of the beanbox
      owner.support.firePropertyChange("", null, null);
      // After the blank event, reloading from the chart aligns each cache and editor with what the
      // chart stored. The guard at the top of this method then swallows any echo that the reload
      // causes.
      this.refresh();
    }
  }
};
