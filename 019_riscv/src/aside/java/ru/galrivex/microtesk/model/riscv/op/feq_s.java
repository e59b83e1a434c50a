/*
 * Models the single-precision equality comparison. `action` reads the low 32 bits of two
 * floating-point registers as FLOAT32 values and writes 1 or 0 into an integer register. `syntax`
 * renders the assembly text, and `image` renders the encoding as a character string. Info builds a
 * bare feq_s from an argument map keyed rd, rs1 and rs2, and its "#root" shortcut builds the same
 * operation wrapped in an instruction. `action` fills both shared temporaries, temp_fps and
 * temp_fps2, before any of its tests read them.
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

public final class feq_s extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "feq_s", feq_s.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs1", FR.INFO);
      addArgument("rs2", FR.INFO);

      // The shortcut builds the wrapped instruction form from the same argument set;
      // Info_instruction declares identical names and kinds, so one map suits both descriptors.
      addShortcut(new Info_instruction(), "#root");
    } 

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X) getArgument("rd", args);
      final FR rs1 = (FR) getArgument("rs1", args);
      final FR rs2 = (FR) getArgument("rs2", args);

      return new feq_s(rd, rs1, rs2);
    } 
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "feq_s", instruction.class, null);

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

      return new instruction(new feq_s(rd, rs1, rs2));
    } 
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final FR rs1;
  public final FR rs2;

  public feq_s(X rd, FR rs1, FR rs2)
  {
    super();

    // These checks run only when assertions are enabled; they tie each operand to the register
    // kind Info declared for its name.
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
    result += String.format("feq.s %s, %s, %s", rd.text(__rv_tempvars), rs1.text(__rv_tempvars), rs2.text(__rv_tempvars));
    return result;
  } 

  public String image(TemporaryVariables tempVars)
  {
    final TempVars __rv_tempvars = (TempVars) tempVars;
    String result = "";
    // Fields follow the R-type layout from high bit to low: funct7 1010000, rs2, rs1, funct3 010,
    // rd, then opcode 1010011. That is 32 characters when each register image fills its field; %5s
    // pads a shorter image with leading spaces but never truncates a longer one.
    result += String.format("1010000%5s%5s%3s%5s1010011", rs2.image(__rv_tempvars), rs1.image(__rv_tempvars), "010", rd.image(__rv_tempvars));
    return result;
  } 

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE __rv_pe = (PE) procElem;
    final TempVars __rv_tempvars = (TempVars) tempVars;

    // bitField(31, 0) keeps only the low 32 bits of the register, so a wider register still yields
    // a single-precision value.
    __rv_tempvars.temp_fps.access().store(Data.cast(TypeDefs.FLOAT32, rs1.access(__rv_pe, __rv_tempvars).bitField(31, 0).load()));
    __rv_tempvars.temp_fps2.access().store(Data.cast(TypeDefs.FLOAT32, rs2.access(__rv_pe, __rv_tempvars).bitField(31, 0).load()));
    // Either operand a signaling NaN: rd is set to 0 before the exception is raised.
    if(__rv_tempvars.temp_fps.access().load().isSignalingNan() || __rv_tempvars.temp_fps2.access().load().isSignalingNan())
    {
      rd.access(__rv_pe, __rv_tempvars).store(Data.valueOf(TypeDefs.XWORD, 0));
      Execution.exception("Invalid Operation");
    } 
    else if(__rv_tempvars.temp_fps.access().load().isNan() && __rv_tempvars.temp_fps2.access().load().isNan())
    {
      rd.access(__rv_pe, __rv_tempvars).store(Data.valueOf(TypeDefs.XWORD, 0));
    } 
    else if(__rv_tempvars.temp_fps.access().load().equals(__rv_tempvars.temp_fps2.access().load()))
    {
      rd.access(__rv_pe, __rv_tempvars).store(Data.valueOf(TypeDefs.XWORD, 1));
    } 
    else
    {
      rd.access(__rv_pe, __rv_tempvars).store(Data.valueOf(TypeDefs.XWORD, 0));
    } 
  } 
}
