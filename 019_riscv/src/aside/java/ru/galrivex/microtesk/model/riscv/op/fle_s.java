/*
 * Models the fle.s compare, the single-precision twin of fle_d. It declares the operands, renders
 * the text and the 32-character image, and runs the compare. Info builds a bare fle_s, and its
 * "#root" shortcut, Info_instruction, builds one wrapped in instruction from the same argument
 * names. action loads the sources into the shared temporaries temp_fps and temp_fps2, then stores
 * 1 or 0 in rd. Any NaN raises an exception, while feq_s raises one only for a signaling NaN.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.mode.X;

/**
 * Single-precision less-or-equal compare of floating-point registers rs1 and rs2. The result goes
 * to integer register rd.
 */
public final class fle_s extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fle_s", fle_s.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs1", FR.INFO);
      addArgument("rs2", FR.INFO);

      // The shortcut takes the same names rd, rs1 and rs2, so one argument map fits both
      // factories.
      addShortcut(new Info_instruction(), "#root");
    } 

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // These names must match those registered in the constructor. The casts expect the declared
      // mode types.
      final X rd = (X) getArgument("rd", args);
      final FR rs1 = (FR) getArgument("rs1", args);
      final FR rs2 = (FR) getArgument("rs2", args);

      return new fle_s(rd, rs1, rs2);
    } 
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fle_s", instruction.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs1", FR.INFO);
      addArgument("rs2", FR.INFO);
    } 

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X) getArgument("rd", args);
      final FR rs1 = (FR) getArgument("rs1", args);
      final FR rs2 = (FR) getArgument("rs2", args);

      return new instruction(new fle_s(rd, rs1, rs2));
    } 
  }

  /**
   * INFO builds the bare form. The wrapped form is reached through the shortcut.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final FR rs1;
  public final FR rs2;

  /**
   * The operands are stored as fields and also registered with the base class under the factory
   * names.
   */
  public fle_s(X rd, FR rs1, FR rs2)
  {
    super();

    // These checks run only when assertions are enabled.
    assert X.INFO.isSupported(rd);
    assert FR.INFO.isSupported(rs1);
    assert FR.INFO.isSupported(rs2);

    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;

    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  } 

  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars __rv_tempvars = (TempVars) tempVars;
    String result = "";
    // Operand order here is rd, rs1, rs2, while the image puts rs2 ahead of rs1.
    result += String.format("fle.s %s, %s, %s", rd.text(__rv_tempvars), rs1.text(__rv_tempvars), rs2.text(__rv_tempvars));
    return result;
  } 

  public String image(TemporaryVariables tempVars)
  {
    final TempVars __rv_tempvars = (TempVars) tempVars;
    String result = "";
    // The layout matches fle.d except for funct7 "1010000", which selects single precision. funct3
    // "000" distinguishes it from feq.s.
    result += String.format("1010000%5s%5s%3s%5s1010011", rs2.image(__rv_tempvars), rs1.image(__rv_tempvars), "000", rd.image(__rv_tempvars));
    return result;
  } 

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE __rv_pe = (PE) procElem;
    final TempVars __rv_tempvars = (TempVars) tempVars;

    // Only the low 32 bits of each register are read and reinterpreted as FLOAT32, so any upper
    // bits are ignored.
    __rv_tempvars.temp_fps.access().store(Data.cast(TypeDefs.FLOAT32, rs1.access(__rv_pe, __rv_tempvars).bitField(31, 0).load()));
    // Both temporaries must be loaded before the NaN test reads them.
    __rv_tempvars.temp_fps2.access().store(Data.cast(TypeDefs.FLOAT32, rs2.access(__rv_pe, __rv_tempvars).bitField(31, 0).load()));
    // This branch applies when either operand is NaN, and rd is zeroed before the exception.
    // Unlike fle_d, the message does not name the instruction.
    if(__rv_tempvars.temp_fps.access().load().isNan() || __rv_tempvars.temp_fps2.access().load().isNan())
    {
      rd.access(__rv_pe, __rv_tempvars).store(Data.valueOf(TypeDefs.XWORD, 0));
      Execution.exception("Invalid Operation");
    } 
    else if(__rv_tempvars.temp_fps.access().load().compareTo(__rv_tempvars.temp_fps2.access().load()) <= 0)
    {
      // A compareTo result of zero or less means rs1 <= rs2. For example, 0.5 against 0.5 yields
      // 1, and so does -1.0 against 2.0.
      rd.access(__rv_pe, __rv_tempvars).store(Data.valueOf(TypeDefs.XWORD, 1));
    } 
    else
    {
      // Only reached when rs1 is greater than rs2, for example 2.0 against -1.0.
      rd.access(__rv_pe, __rv_tempvars).store(Data.valueOf(TypeDefs.XWORD, 0));
    } 
  } 
}
