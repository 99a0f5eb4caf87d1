package com.prinofen.widgets;

import com.prinofen.gde.GdePropertyEditorManager;
import com.prinofen.gde.PropertyCanvas;
import com.prinofen.gde.PropertySelector;
import com.prinofen.gde.PropertyText;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.Customizer;
import java.beans.IntrospectionException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;

/**
 * Customizer for a MotorControl bean. A row of radio-style checkboxes along the top picks which
 * card shows below, as in ChartCustomizer: the station's general settings, its light, its top
 * button or its bottom button. Each card shows a row per property, a label and a view of the
 * property's editor; it reads its part of the station through refresh() and writes edits back
 * through propertyChange().
 */
public class MotorControlCustomizer extends Panel implements Customizer {

  // {label key, property name, editor class or null for the editor of the property's type}
  private static final String[][] GENERAL_PROPERTIES = {
    { "BACKGROUND_PROP", "background", null },
    { "LABEL_PROP", "label", null },
    { "LABELCOLOR_PROP", "labelColor", null },
    { "LABELFONT_PROP", "labelFont", null },
    { "BORDERWIDTH_PROP", "borderWidth", null },
    { "BORDERCOLOR_PROP", "borderColor", null },
  };

  private static final String[][] LIGHT_PROPERTIES = {
    { "ADDRESS_PROP", "address", "com.prinofen.factorycast.AddressEditor" },
    { "DATATYPE_PROP", "datatype", "com.prinofen.factorycast.DatatypeEditor" },
    { "OFF_WORD_PROP", "offWord", null },
    { "OFF_BACKGROUND_PROP", "offWordBackground", null },
    { "OFF_FOREGROUND_PROP", "offWordForeground", null },
    { "OFF_FONT_PROP", "offWordFont", null },
    { "ON_WORD_PROP", "onWord", null },
    { "ON_BACKGROUND_PROP", "onWordBackground", null },
    { "ON_FOREGROUND_PROP", "onWordForeground", null },
    { "ON_FONT_PROP", "onWordFont", null },
    { "FLASHING_PROP", "flashInterval", null },
    { "SHAPE_PROP", "shape", "com.prinofen.widgets.IndicatorShapeEditor" },
    { "INVERTED_PROP", "inputInverted", null },
  };

  private static final String[][] BUTTON_PROPERTIES = {
    { "ADDRESS_PROP", "address", "com.prinofen.factorycast.AddressEditor" },
    { "DATATYPE_PROP", "datatype", "com.prinofen.factorycast.DatatypeEditor" },
    { "VALUE_PROP", "values", "com.prinofen.widgets.ValuesEditor" },
    { "RESETVALUE_PROP", "resetValues", "com.prinofen.widgets.ResetValuesEditor" },
    { "RESETDELAY_PROP", "resetDelay", null },
    { "BTNLABEL_PROP", "buttonLabel", null },
    { "BTNBACKGROUND_PROP", "buttonBackground", null },
    { "BTNFOREGROUND_PROP", "buttonForeground", null },
    { "BTNFONT_PROP", "buttonFont", null },
  };

  private PropertyChangeSupport support = new PropertyChangeSupport(this);
  /**
   * Sharing one CheckboxGroup makes the tab checkboxes mutually exclusive.
   */
  private CheckboxGroup cardChoices = new CheckboxGroup();
  private Panel cardPanel = new Panel();
  private CardLayout cards = new CardLayout(2, 2);
  private PropertyCard genCard = new PropertyCard(this, MotorControl.class, GENERAL_PROPERTIES);
  private PropertyCard lightCard = new PropertyCard(this, IndicatorLight.class, LIGHT_PROPERTIES);
  private PropertyCard topCard = new PropertyCard(this, PushButton.class, BUTTON_PROPERTIES);
  private PropertyCard btmCard = new PropertyCard(this, PushButton.class, BUTTON_PROPERTIES);

  private Checkbox genCardBtn = new Checkbox(BeanBoxStrings.getString("MCC_GEN_TAB"), cardChoices, true);
  private Checkbox lightCardBtn = new Checkbox(BeanBoxStrings.getString("MCC_LIGHT_TAB"), cardChoices, false);
  private Checkbox topCardBtn = new Checkbox(BeanBoxStrings.getString("MCC_TOPPB_TAB"), cardChoices, false);
  private Checkbox btmCardBtn = new Checkbox(BeanBoxStrings.getString("MCC_BTMPB_TAB"), cardChoices, false);

  public MotorControlCustomizer() {
    cardPanel.setLayout(cards);
    // These card names must match the strings passed to cards.show() in the listener below.
    cardPanel.add(genCard, "GENERAL");
    cardPanel.add(lightCard, "LIGHT");
    cardPanel.add(topCard, "TOPPB");
    cardPanel.add(btmCard, "BTMPB");

    Panel choicePanel = new Panel();
    choicePanel.add(genCardBtn);
    choicePanel.add(lightCardBtn);
    choicePanel.add(topCardBtn);
    choicePanel.add(btmCardBtn);

    this.setLayout(new BorderLayout(4, 4));
    this.add(choicePanel, "North");
    this.add(cardPanel, "Center");

    ItemListener tabs = new ItemListener() {
      public void itemStateChanged(ItemEvent ev) {
        Checkbox tab = cardChoices.getSelectedCheckbox();
        cards.show(cardPanel, tab == lightCardBtn ? "LIGHT" : tab == topCardBtn ? "TOPPB"
            : tab == btmCardBtn ? "BTMPB" : "GENERAL");
      }
    };
    genCardBtn.addItemListener(tabs);
    lightCardBtn.addItemListener(tabs);
    topCardBtn.addItemListener(tabs);
    btmCardBtn.addItemListener(tabs);

    cards.show(cardPanel, "GENERAL");
  }

  public Dimension getPreferredSize() {
    return new Dimension(480, 420);
  }

  /**
   * Once the customizer is in its window, the cards' canvases take the frame that owns it.
   */
  public void addNotify() {
    super.addNotify();
    Container parent = getParent();
    while (parent != null && !(parent instanceof Frame))
      parent = parent.getParent();
    genCard.init((Frame) parent);
    lightCard.init((Frame) parent);
    topCard.init((Frame) parent);
    btmCard.init((Frame) parent);
  }

  /**
   * Each card binds to its part of the station: the station itself, its light, its buttons.
   */
  public void setObject(Object bean) {
    MotorControl station = (MotorControl) bean;
    genCard.setObject(station);
    lightCard.setObject(station.getIndicator());
    topCard.setObject(station.getTopButton());
    btmCard.setObject(station.getBottomButton());
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    support.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    support.removePropertyChangeListener(listener);
  }

  /***************************************************************************/

  /**
   * A card of properties of one bean: a label and a view per property, the views showing the
   * property editors.
   */
  static class PropertyCard extends Panel {

    private final MotorControlCustomizer owner;
    final Insets insets = new Insets(4, 4, 4, 4);

    /**
     * Set by setObject. refresh() and the editors' listeners use it, so neither may run before a
     * bean is bound.
     */
    private Object target;

    private PropertyDescriptor[] descriptors;
    private PropertyEditor[] editors;
    private Component[] views;
    private String[] captions;
    // Current values
    private Object[] values;

    PropertyCard(MotorControlCustomizer owner, Class beanClass, String[][] properties) {
      this.owner = owner;
      int n = properties.length;
      descriptors = new PropertyDescriptor[n];
      editors = new PropertyEditor[n];
      views = new Component[n];
      captions = new String[n];
      values = new Object[n];

      GridBagConstraints labelConstraints = new GridBagConstraints();
      GridBagConstraints viewConstraints = new GridBagConstraints();
      labelConstraints.gridx = 0;
      labelConstraints.anchor = GridBagConstraints.WEST;
      labelConstraints.insets.bottom = 4;
      viewConstraints.gridx = 1;
      viewConstraints.weightx = 1.0;
      viewConstraints.fill = GridBagConstraints.BOTH;
      viewConstraints.insets.bottom = 4;
      this.setLayout(new GridBagLayout());

      for (int i = 0; i < n; i++) {
        try {
          descriptors[i] = new PropertyDescriptor(properties[i][1], beanClass);
        } catch (IntrospectionException e) {
          e.printStackTrace();
          continue;
        }
        editors[i] = (properties[i][2] != null) ? newEditor(properties[i][2])
            : GdePropertyEditorManager.findEditor(descriptors[i].getPropertyType());
        captions[i] = BeanBoxStrings.getString(properties[i][0]);
        views[i] = view(editors[i]);
        labelConstraints.gridy = i;
        viewConstraints.gridy = i;
        this.add(new Label(captions[i]), labelConstraints);
        this.add(views[i], viewConstraints);
      }
    }

    public Insets getInsets() {
      return insets;
    }

    private static PropertyEditor newEditor(String className) {
      try {
        return (PropertyEditor) loadClass(className).newInstance();
      } catch (InstantiationException e) {
        throw new NoClassDefFoundError(e.getMessage());
      } catch (IllegalAccessException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }

    /**
     * The host's property sheet view of the editor, as in ChartCustomizer: a selector for an
     * editor with tags, a canvas opening the custom editor for a paintable one (colours, fonts),
     * else a text field; each passes the user's edit to the editor and shows its value.
     */
    private static Component view(PropertyEditor editor) {
      if (editor.getTags() != null)
        return new PropertySelector(editor);
      if (editor.isPaintable() && editor.supportsCustomEditor())
        return new PropertyCanvas(editor);
      return new PropertyText(editor);
    }

    /**
     * The canvases open their editors in a dialog of this frame, titled with the property's label.
     */
    void init(Frame frame) {
      for (int i = 0; i < views.length; i++)
        if (views[i] instanceof PropertyCanvas)
          ((PropertyCanvas) views[i]).init(frame, this, captions[i]);
    }

    void setObject(Object bean) {
      target = bean;

      // refresh() runs before the listeners are attached, so loading the bean's values into the
      // editors does not feed back into the bean.
      refresh();

      for (int i = 0; i < editors.length; i++) {
        if (editors[i] == null)
          continue;
        final int row = i;
        editors[i].addPropertyChangeListener(new PropertyChangeListener() {
          public void propertyChange(PropertyChangeEvent ev) {
            edited(row);
          }
        });
      }
    }

    /**
     * Loads the bean's values into the editors and views.
     */
    void refresh() {
      for (int i = 0; i < editors.length; i++) {
        if (editors[i] == null)
          continue;
        Object value;
        try {
          value = descriptors[i].getReadMethod().invoke(target, (Object[]) null);
        } catch (Exception e) {
          e.printStackTrace();
          continue;
        }
        // A null leaves both the cache and the editor holding their previous value. The text and
        // selector views follow the editor; a canvas is repainted.
        if (value != null && !value.equals(values[i])) {
          values[i] = value;
          editors[i].setValue(value);
          views[i].repaint();
        }
      }
    }

    /**
     * An editor of this row has a new value: it goes to the bean, the rest of the beanbox is told
     * and the card reads the bean back, showing what the bean kept.
     */
    private void edited(int row) {
      Object newValue = editors[row].getValue();
      // An unchanged value returns early. This also ends the echo when refresh() calls setValue()
      // on an editor.
      if (newValue == null || newValue.equals(values[row]))
        return;
      values[row] = newValue;
      try {
        descriptors[row].getWriteMethod().invoke(target, new Object[] { newValue });
      } catch (Exception e) {
        e.printStackTrace();
        return;
      }
      owner.support.firePropertyChange("", null, null);
      this.refresh();
    }
  }

  /**
   * Class.forName, but without a checked exception.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
