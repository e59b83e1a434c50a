/*
 * Models a MODE primitive of type CSR_TYPE that takes no operands and always denotes CSR register
 * 831. init writes that index into the csr_index temporary. syntax and image each call init before
 * building text: syntax gives the fixed lowercase name and image gives the padded index. access
 * returns that register's location from the processing element, while action and decode only cast
 * their arguments.
 */
package ru.galrivex.microtesk.model.riscv.mode;

/**
 * MODE MHPMEVENT31 primitive.
 * It has the CSR_TYPE type and refers to the CSR register 831.
 *
 */
public final class MHPMEVENT31 extends ru.galrivex.microtesk.model.IsaPrimitive
{
  /** Primitive name. */
  public static final String NAME = "MHPMEVENT31";

  /** Primitive INFO. */
  public static final ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd INFO = new Info();

  private static final class Info extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(
        ru.galrivex.microtesk.model.IsaPrimitiveKind.MODE,
        NAME,
        MHPMEVENT31.class,
        ru.galrivex.microtesk.model.riscv.TypeDefs.CSR_TYPE
      );
    }

    /**
     * The args map is never read; each call returns a new instance, which has no fields of its
     * own.
     */
    public ru.galrivex.microtesk.model.IsaPrimitive create(final java.util.Map<String, ru.galrivex.microtesk.model.IsaPrimitive> args)
    {
      return new MHPMEVENT31();
    }
  }

  @Override
  public void init(ru.galrivex.microtesk.model.TemporaryVariables temporary)
  {
    final ru.galrivex.microtesk.model.riscv.PE p = null;
    final ru.galrivex.microtesk.model.riscv.TempVars vars = (ru.galrivex.microtesk.model.riscv.TempVars) temporary;
    // 831 lies within the 12-bit unsigned CARD range of 0 to 4095, and this store must happen
    // before image loads csr_index.
    vars.csr_index.access().store(ru.galrivex.microtesk.model.data.Data.valueOf
      (
        ru.galrivex.microtesk.model.data.Type.CARD(12),
         831
      ));
  }

  /** Returns result of the expression. It is used in MODE syntax rule primitives. */
  public String syntax(ru.galrivex.microtesk.model.TemporaryVariables temporary)
  {
    final ru.galrivex.microtesk.model.riscv.PE p = null;
    final ru.galrivex.microtesk.model.riscv.TempVars vars = (ru.galrivex.microtesk.model.riscv.TempVars) temporary;
    init(temporary);
    return String.format("mhpmevent31");
  }

  @Override
  public String image(ru.galrivex.microtesk.model.TemporaryVariables temporary)
  {
    final ru.galrivex.microtesk.model.riscv.PE p = null;
    final ru.galrivex.microtesk.model.riscv.TempVars vars = (ru.galrivex.microtesk.model.riscv.TempVars) temporary;
    // Calling init first makes the load below return this register's index rather than whatever
    // csr_index last held.
    init(temporary);
    // %12s pads the loaded value's text on the left with spaces to 12 characters; text of 12
    // characters or more is returned unchanged.
    return  String.format("%12s", vars.csr_index.access().load().toString());
  }

  @Override
  public ru.galrivex.microtesk.model.memory.Location access
    (
      final ru.galrivex.microtesk.model.ProcessingElement processingElement,
      final ru.galrivex.microtesk.model.TemporaryVariables temporary
    )
  {
    final ru.galrivex.microtesk.model.riscv.PE p = (ru.galrivex.microtesk.model.riscv.PE) processingElement;
    final ru.galrivex.microtesk.model.riscv.TempVars vars = (ru.galrivex.microtesk.model.riscv.TempVars) temporary;
    // The cast requires the RISC-V PE type and throws ClassCastException otherwise; the returned
    // location is entry 831 of its CSR storage, annotated with the temporaries.
    return (annotate(p.CSR.access(831),vars));
  }

  public void action(ru.galrivex.microtesk.model.ProcessingElement processingElement, ru.galrivex.microtesk.model.TemporaryVariables temporary)
  {
    final ru.galrivex.microtesk.model.riscv.PE p = (ru.galrivex.microtesk.model.riscv.PE) processingElement;
    final ru.galrivex.microtesk.model.riscv.TempVars vars = (ru.galrivex.microtesk.model.riscv.TempVars) temporary;
  }

  /**
   * Nothing is decoded: the index is fixed by init, so no operand field needs filling.
   */
  public void decode
    (
      final ru.galrivex.microtesk.model.TemporaryVariables temporary
    )
  {
    final ru.galrivex.microtesk.model.riscv.PE p = null;
    final ru.galrivex.microtesk.model.riscv.TempVars vars = (ru.galrivex.microtesk.model.riscv.TempVars) temporary;
  }

}
