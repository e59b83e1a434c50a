/*
 * Models TEST of an 8-bit register against an 8-bit immediate. action loads the register and the
 * immediate and passes them to test_proc_byte. That op sets CF, OF, ZF and SF from their AND and
 * keeps the result only in tmpb_res. action then records an image size of 3. syntax and image give
 * the text and bit encoding, and the Info classes build the op alone or inside an instruction.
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
import ru.galrivex.microtesk.model.x86gnu.mode.IMM8;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;

/**
 * ANDs the operands only to set the flags; neither operand is written.
 */
public final class test_r8i8 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "test_r8i8", test_r8i8.class, null);
      addArgument("op1", R8.INFO);
      addArgument("op2", IMM8.INFO);

      // The "#root" shortcut builds the same op from the same arguments, wrapped in instruction,
      // through Info_instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R8 op1 = (R8)getArgument("op1", args);
      IMM8 op2 = (IMM8)getArgument("op2", args);
      return new test_r8i8(op1, op2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "test_r8i8", instruction.class, null);
      addArgument("op1", R8.INFO);
      addArgument("op2", IMM8.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R8 op1 = (R8)getArgument("op1", args);
      IMM8 op2 = (IMM8)getArgument("op2", args);
      return new instruction(new test_r8i8(op1, op2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 op1;
  public final IMM8 op2;

  public test_r8i8(R8 op1, IMM8 op2)
  {
    this.op1 = op1;
    this.op2 = op2;
    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  public void init(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // The immediate op2 is printed before the register op1, the reverse of the order used in
    // image.
    return String.format("test %s, %s", op2.text(vars__), op1.text(vars__));
  }

  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // The 13-bit prefix comes first, then the register's image, then the immediate's.
    return String.format("1111011011000%s%s", op1.image(vars__), op2.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // Adding a CARD(8) zero leaves both values as they are. op1 = 0x3C and op2 = 0x03 AND to 0, so
    // ZF = 1, SF = 0, and op1 keeps 0x3C because nothing stores to it.
    new test_proc_byte(new Immediate(op1.access(pe__, vars__).load().add(Data.valueOf(Type.CARD(8), 0))), new Immediate(op2.access(pe__, vars__).load().add(Data.valueOf(Type.CARD(8), 0)))).execute(pe__, vars__);
    // This byte immediate form records 3 as the image size, while the 16-bit immediate form
    // records 4.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
  }
}
