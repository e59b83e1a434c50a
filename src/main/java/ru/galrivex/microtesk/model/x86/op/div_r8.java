/*
 * Models an unsigned 16-by-8 divide of AX by a byte register. The quotient is kept in tmpdw_op2,
 * and AL and AH are written only when it fits in a byte. INFO builds the operation on its own or,
 * through the "#root" shortcut, wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.R8;

/**
 * Unsigned divide of AX by a byte register: the quotient goes to AL and the remainder to AH.
 */
public final class div_r8 extends IsaPrimitive
{
  /**
   * Builds a div_r8 from the op1 entry, which must be an R8 or the cast fails.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "div_r8", div_r8.class, null);
      addArgument("op1", R8.INFO);

      // Registers Info_instruction under "#root", so the same argument can also yield an
      // instruction that wraps this operation.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R8 op1 = (R8)getArgument("op1", args);
      return new div_r8(op1);
    }
  }

  /**
   * Declares the same argument as Info, but create returns the new operation wrapped in an
   * instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "div_r8", instruction.class, null);
      addArgument("op1", R8.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R8 op1 = (R8)getArgument("op1", args);
      return new instruction(new div_r8(op1));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 op1;

  public div_r8(R8 op1)
  {
    this.op1 = op1;
    addArgument("op1", op1);
  }

  /**
   * Has nothing to set up, but syntax, image and action still call it first.
   */
  public void init(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("div %s", op1.text(vars__));
  }

  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // The encoding is fixed bit text followed by the register's image.
    return String.format("1111011011110%s", op1.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // AX and the register value are both zero-extended to DWORD, so the quotient is unsigned and
    // may exceed a byte.
    vars__.tmpdw_op2.access().store(Data.zeroExtend(TypeDefs.DWORD, pe__.AX.access().load()).divide(Data.zeroExtend(TypeDefs.DWORD, op1.access(pe__, vars__).load())));
    // The image size is recorded before the range check, so it is set whether or not AL and AH
    // change.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    // A quotient that does not fit a byte leaves AX as it was.
    if (vars__.tmpdw_op2.access().load().compareTo(Data.valueOf(TypeDefs.DWORD, 255)) <= 0)
    {
      // The remainder is taken from AX before AL is written. With AX=256 and op1=3, the quotient
      // is 85 and AH becomes 1, while op1=1 gives 256 and writes nothing.
      pe__.AH.access().store(Data.coerce(TypeDefs.BYTE, Data.zeroExtend(TypeDefs.DWORD, pe__.AX.access().load()).mod(Data.zeroExtend(TypeDefs.DWORD, op1.access(pe__, vars__).load()))));
      // AL takes its value from the saved quotient in tmpdw_op2 and is cut to a byte.
      pe__.AL.access().store(Data.coerce(TypeDefs.BYTE, vars__.tmpdw_op2.access().load()));
    }
  }
}
