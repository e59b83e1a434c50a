/*
 * Declares, as one lazily created object, the metadata for page_table_entry_preparator. It has an
 * rd register that is both read and written (INOUT), followed by twelve field arguments typed by
 * TypeDefs.BIT or by CARD. Unlike the operation classes beside it, it adds no "#root" shortcut and
 * has no nested class. Its first constructor flag is true.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class page_table_entry_preparator extends MetaOperation
{
  private static page_table_entry_preparator instance = null;

  /**
   * Constructs the object once and returns that same object on every call.
   */
  public static page_table_entry_preparator get() 
  {
    if (null == instance) 
      instance = new page_table_entry_preparator();

    return instance;
  }

  private page_table_entry_preparator()
  {
    // Uses the class name for both strings, sets the first flag true and the rest false, and
    // passes 0.
    super(
      "page_table_entry_preparator",
      "page_table_entry_preparator",
      true,
      false,
      false,
      false,
      false,
      false,
    0);

    // Only rd carries an ArgumentMode; the other twelve arguments use the constructor form without
    // one.
    addArgument(new MetaArgument(
      "rd",
      ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
      ArgumentMode.INOUT));
    addArgument(new MetaArgument(
      "xxn",
      ru.galrivex.microtesk.model.armv8.TypeDefs.BIT));
    addArgument(new MetaArgument(
      "pxn",
      ru.galrivex.microtesk.model.armv8.TypeDefs.BIT));
    addArgument(new MetaArgument(
      "contiguos",
      ru.galrivex.microtesk.model.armv8.TypeDefs.BIT));
    // pa is the only argument typed CARD(40); sh and ap use CARD(2), attrindx uses CARD(3), and
    // the others use TypeDefs.BIT.
    addArgument(new MetaArgument(
      "pa",
      Type.CARD(40)));
    addArgument(new MetaArgument(
      "ng",
      ru.galrivex.microtesk.model.armv8.TypeDefs.BIT));
    addArgument(new MetaArgument(
      "af",
      ru.galrivex.microtesk.model.armv8.TypeDefs.BIT));
    addArgument(new MetaArgument(
      "sh",
      Type.CARD(2)));
    addArgument(new MetaArgument(
      "ap",
      Type.CARD(2)));
    addArgument(new MetaArgument(
      "ns",
      ru.galrivex.microtesk.model.armv8.TypeDefs.BIT));
    addArgument(new MetaArgument(
      "attrindx",
      Type.CARD(3)));
    // The arguments are added in a fixed order that ends with page and then valid.
    addArgument(new MetaArgument(
      "page",
      ru.galrivex.microtesk.model.armv8.TypeDefs.BIT));
    addArgument(new MetaArgument(
      "valid",
      ru.galrivex.microtesk.model.armv8.TypeDefs.BIT));
  }
}
