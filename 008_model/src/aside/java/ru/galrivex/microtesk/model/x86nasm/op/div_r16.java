/*
 * Models unsigned division of the DX:AX pair by a 16-bit register. The static INFO descriptor
 * takes one R16 argument and builds instances; each instance renders its assembly text, its binary
 * image and its effect on a PE. action packs DX (high half) and AX (low half) into a 32-bit
 * dividend in TempVars and divides it by the zero-extended register value. It writes the quotient
 * and remainder back only when the quotient fits in 16 bits. syntax, image and action each call
 * init first, which sets nothing up here.
 */
package ru.galrivex.microtesk.model.x86nasm.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;

public final class div_r16 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "div_r16", div_r16.class, null);
      addArgument("op1", R16.INFO);
      // Also registers Info_instruction under the "#root" key; it builds the same operation
      // already wrapped in an instruction object.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R16 _op1 = (R16) this.getArgument("op1", args);
      return new div_r16(_op1);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R16 op1;

  public div_r16(R16 op1)
  {
    this.op1 = op1;

    // Records the operand under "op1", the same name Info uses, so an instance's argument table
    // matches its descriptor.
    addArgument("op1", op1);
  }

  /* ATTRIBUTES */
  @Override
  public void init(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;
    /* No attributes */
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    return String.format("div %s", op1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    return String.format("1111011111110%s", op1.image(vars__));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    // Bits 15..0 take AX and bits 31..16 take DX, so DX=0x0001 and AX=0x0000 give the dividend
    // 65536.
    vars__.tmpdw_op1.access().bitField(15, 0).store(pe__.AX.access().load());
    vars__.tmpdw_op1.access().bitField(31, 16).store(pe__.DX.access().load());
    vars__.tmpdw_op2.access().store(vars__.tmpdw_op1.access().load().divide(Data.zeroExtend(TypeDefs.DWORD, op1.access(pe__, vars__).load())));

    // The image size is stored before the range check, so it is set even when AX and DX end up
    // unchanged.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));

    // 65535 is the largest 16-bit value. With dividend 65536 and op1=2 the quotient 32768 passes,
    // so DX becomes 0 and AX becomes 32768. With op1=1 the quotient 65536 fails, and neither
    // register is written.
    if (vars__.tmpdw_op2.access().load().compareTo(Data.valueOf(TypeDefs.DWORD, 65535))<=0)
    {
      // op1 is read again inside this expression before DX is stored, and the dividend already
      // sits in tmpdw_op1, so the results stay correct even when op1 names DX or AX.
      pe__.DX.access().store(Data.coerce(TypeDefs.WORD, vars__.tmpdw_op1.access().load().mod(Data.zeroExtend(TypeDefs.DWORD, op1.access(pe__, vars__).load()))));
      pe__.AX.access().store(Data.coerce(TypeDefs.WORD, vars__.tmpdw_op2.access().load()));
    }
  }

  /* SHORTCUTS */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "div_r16", instruction.class, null);

      addArgument("op1", R16.INFO);
    }

    /* INSTANCE CREATION */
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R16 _op1 = (R16) this.getArgument("op1", args);
      return new instruction(new div_r16(_op1));
    }
  }
}
