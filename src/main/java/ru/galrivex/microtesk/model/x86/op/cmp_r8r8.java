/*
 * Models a compare of two 8-bit register operands as an ISA primitive. The static Info descriptor
 * declares the arguments "op1" and "op2" and builds instances from a named argument map. It also
 * registers an Info_instruction shortcut that builds the same operation already wrapped in an
 * instruction. syntax and image render the assembly text and a bit-string encoding from the
 * operands, and action runs the semantics against a processing element and its temporary
 * variables.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.R8;

/**
 * The cmp_r8r8 operation.
 */
public final class cmp_r8r8 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "cmp_r8r8", cmp_r8r8.class, null);
      addArgument("op1", R8.INFO);
      addArgument("op2", R8.INFO);

      // Registers a second descriptor under "#root" that declares the same two R8 arguments, so
      // the operation can be built directly as an instruction.
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R8 op1 = (R8) getArgument("op1", args);
      R8 op2 = (R8) getArgument("op2", args);
      return new cmp_r8r8(op1, op2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      // Same name and arguments as Info, but the class reported is instruction, matching what
      // create returns.
      super(IsaPrimitiveKind.OP, "cmp_r8r8", instruction.class, null);
      addArgument("op1", R8.INFO);
      addArgument("op2", R8.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R8 op1 = (R8) getArgument("op1", args);
      R8 op2 = (R8) getArgument("op2", args);
      return new instruction(new cmp_r8r8(op1, op2));
    }
  }

  /**
   * The information about this operation.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  // Arguments of this operation are listed below.
  public final R8 op1;
  public final R8 op2;

  /**
   * Creates the operation.
   *
   * @param op1 First operand of cmp_r8r8.
   * @param op2 Second operand of cmp_r8r8.
   */
  public cmp_r8r8(R8 op1, R8 op2)
  {
    // These checks run only with assertions enabled; otherwise the operands are stored unchecked.
    assert R8.INFO.isSupported(op1);
    assert R8.INFO.isSupported(op2);

    this.op1 = op1;
    this.op2 = op2;

    // Records the operands in the base class under the names the descriptors declare.
    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars) tempVars;

    return String.format("cmp %s, %s",
                         op1.syntax(vars__),
                         op2.syntax(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars) tempVars;

    // A fixed prefix followed by the image of op1 and then op2, so swapping the operands changes
    // the encoding.
    return String.format("%s%s%s",
                         "0011100011",
                         op1.image(vars__),
                         op2.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;
    // Loads both registers, wraps each value in an Immediate and runs sub_proc_byte with op1
    // first. No register is written in this method, so any effect on registers comes from that
    // call.
    new sub_proc_byte(new Immediate((op1.access(pe__, vars__).load()).add(Data.valueOf(Type.CARD(8), 0))), new Immediate((op2.access(pe__, vars__).load()).add(Data.valueOf(Type.CARD(8), 0)))).execute(pe__, vars__);
    // Records an instruction image size of 2 in the temporary variables.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }
}
