/*
 * Models an 8-bit subtract-with-borrow between two byte registers. Info and its "#root" shortcut
 * Info_instruction build it from two R8 arguments, op1 and op2, with the shortcut adding an
 * instruction wrapper. action passes op1 and op2 + CF to sub_proc_byte, then stores bits 7..0 of
 * tmpb_res into op1. syntax and image format the operands as assembler text and as a bit string.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;

public final class sbb_r8r8 extends IsaPrimitive
{
  /**
   * Both arguments take the R8 mode, and create retrieves them by name before calling the
   * constructor.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "sbb_r8r8", sbb_r8r8.class, null);
      addArgument("op1", R8.INFO);
      addArgument("op2", R8.INFO);
      // The shortcut builds the same operation from the same arguments but returns it inside an
      // instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // If either name maps to a primitive that is not R8, the cast fails here.
      R8 op1 = (R8) getArgument("op1", args);
      R8 op2 = (R8) getArgument("op2", args);
      return new sbb_r8r8(op1, op2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "sbb_r8r8", instruction.class, null);
      addArgument("op1", R8.INFO);
      addArgument("op2", R8.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R8 op1 = (R8) getArgument("op1", args);
      R8 op2 = (R8) getArgument("op2", args);
      return new instruction(new sbb_r8r8(op1, op2));
    }
  }

  /**
   * Shared descriptor; building it builds the shortcut too.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 op1;
  public final R8 op2;

  public sbb_r8r8(R8 op1, R8 op2)
  {
    modifier = ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive.Modifier.NORMAL;
    this.op1 = op1;
    this.op2 = op2;
    // These names must stay identical to those declared in Info.
    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempVars;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // The text lists op2 before op1.
    return String.format("sbb %s, %s", op2.text(vars__), op1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // A fixed prefix is followed by op1's image and then op2's.
    return String.format("0001101011%s%s", op1.image(vars__), op2.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // Both operands are loaded before sub_proc_byte runs. op1 gets a CARD(8) zero added, and op2
    // gets CF zero-extended to BYTE, so op2 = 0x7F with CF = 1 is passed as 0x80.
    new sub_proc_byte(new Immediate(op1.access(pe__, vars__).load().add(Data.valueOf(Type.CARD(8), 0))), new Immediate(op2.access(pe__, vars__).load().add(Data.zeroExtend(TypeDefs.BYTE, pe__.CF.access().load())))).execute(pe__, vars__);
    // The byte result is taken from tmpb_res after the call and stored into op1.
    op1.access(pe__, vars__).store(vars__.tmpb_res.access().bitField(7, 0).load());
    // The register-register byte form records an image size of 2.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }

  public void decode(TemporaryVariables tempVars)
  {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempVars;
  }
}
