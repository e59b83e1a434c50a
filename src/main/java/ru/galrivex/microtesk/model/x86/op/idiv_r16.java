/*
 * Models a 16-bit signed divide of DX:AX by a 16-bit register, built through INFO or its "#root"
 * instruction shortcut. init sets nothing, so the syntax and image depend only on op1. action
 * divides in 32 bits, records an image size of 2, and writes DX and AX only for a quotient that
 * fits 16 bits.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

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
import ru.galrivex.microtesk.model.x86.mode.R16;

/**
 * Signed divide of DX:AX by a 16-bit register: the quotient goes to AX and the remainder to DX.
 */
public final class idiv_r16 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "idiv_r16", idiv_r16.class, null);
      addArgument("op1", R16.INFO);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R16 op1 = (R16)getArgument("op1", args);
      return new idiv_r16(op1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "idiv_r16", instruction.class, null);
      addArgument("op1", R16.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R16 op1 = (R16)getArgument("op1", args);
      return new instruction(new idiv_r16(op1));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R16 op1;

  public idiv_r16(R16 op1)
  {
    this.op1 = op1;
    addArgument("op1", op1);
  }

  public void init(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("idiv %s", op1.text(vars__));
  }

  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("1111011111111%s", op1.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // These two stores assemble the dividend DX:AX in tmpdw_op1; DX=0xFFFF and AX=0xFF9C give
    // -100.
    vars__.tmpdw_op1.access().bitField(15, 0).store(pe__.AX.access().load());
    vars__.tmpdw_op1.access().bitField(31, 16).store(pe__.DX.access().load());
    // op1 is read as a signed word and sign-extended before the 32-bit divide, so -100 divided by
    // a register holding 0x000A (10) leaves -10 in tmpdw_op2.
    vars__.tmpdw_op2.access().store(Data.cast(Type.INT(32), vars__.tmpdw_op1.access().load()).divide(Data.signExtend(Type.INT(32), Data.cast(TypeDefs.SWORD, op1.access(pe__, vars__).load()))));
    // The size is stored before the range check, so it is set even when the registers are left
    // unchanged.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    // A quotient outside -32768..32767 leaves DX:AX as it was.
    if (Data.cast(Type.INT(32), vars__.tmpdw_op2.access().load()).compareTo(Data.valueOf(Type.INT(32), -32768)) >= 0 && Data.cast(Type.INT(32), vars__.tmpdw_op2.access().load()).compareTo(Data.valueOf(Type.INT(32), 32767)) <= 0)
    {
      // DX is computed from tmpdw_op1 and op1 before either register is written, and AX then takes
      // the quotient's low 16 bits from tmpdw_op2. This way neither result depends on the other
      // store, even if op1 names AX or DX.
      pe__.DX.access().store(Data.coerce(TypeDefs.WORD, Data.cast(Type.INT(32), vars__.tmpdw_op1.access().load()).mod(Data.signExtend(Type.INT(32), Data.cast(TypeDefs.SWORD, op1.access(pe__, vars__).load())))));
      pe__.AX.access().store(vars__.tmpdw_op2.access().bitField(15, 0).load());
    }
  }
}
