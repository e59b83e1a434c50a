/*
 * Implements the behaviour shared by bcctr and bcctrl: the encoding, the assembly text and the
 * branch semantics, with the link choice supplied as the LK_op operand. init writes the fixed
 * values 19 and 528 into OPCD and BXO_10 in the shared TempVars. syntax, image and action each
 * call init first, so image can read those fields back. action marks the processing element as
 * branching, derives a take-branch bit from BO and the count register, picks the next PC, and,
 * when LK_op is 1, saves the return address in LR.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

// Branch Conditional to Count Register general instruction
public final class bcctr_general extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "bcctr_general", bcctr_general.class, null);

      addArgument("BO_op", TypeDefs.SHIFT);
      addArgument("BI_op", TypeDefs.SHIFT);
      addArgument("BH_op", Type.CARD(2));
      addArgument("LK_op", TypeDefs.BIT);

    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      Immediate BO_op = (Immediate)getArgument("BO_op", args);
      Immediate BI_op = (Immediate)getArgument("BI_op", args);
      Immediate BH_op = (Immediate)getArgument("BH_op", args);
      Immediate LK_op = (Immediate)getArgument("LK_op", args);
      return new bcctr_general(BO_op,BI_op,BH_op,LK_op);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate BO_op;
  public final Immediate BI_op;
  public final Immediate BH_op;
  public final Immediate LK_op;

  public bcctr_general(Immediate BO_op, Immediate BI_op, Immediate BH_op, Immediate LK_op)
  {
    this.BO_op = BO_op;
    this.BI_op = BI_op;
    this.BH_op = BH_op;
    this.LK_op = LK_op;

    addArgument("BO_op", BO_op);
    addArgument("BI_op", BI_op);
    addArgument("BH_op", BH_op);
    addArgument("LK_op", LK_op);
  }

  public void init(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = ((TempVars)tempVars);
    vars.OPCD.access().store(Data.valueOf(Type.CARD(6), 19));
    vars.BXO_10.access().store(Data.valueOf(Type.CARD(10), 528));
  }

  public String syntax(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = ((TempVars)tempVars);
    init(vars);
    // Prints only BO, BI and BH in decimal, e.g. "20 0 0". LK_op is not printed; the wrappers tell
    // the link form apart by their mnemonic.
    return String.format("%d %d %d",BO_op.access().load().bigIntegerValue(),BI_op.access().load().bigIntegerValue(),BH_op.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = ((TempVars)tempVars);
    init(vars);
    // Fields go in the order OPCD, BO, BI, three literal zero characters, BH, BXO_10 and LK, at
    // widths 6+5+5+3+2+10+1 = 32 characters. %Ns pads with leading spaces when a field's string is
    // shorter than N.
    return String.format("%6s%5s%5s000%2s%10s%1s",vars.OPCD.access().load().toString(),BO_op.access().load().toString(),BI_op.access().load().toString(),BH_op.access().load().toString(),vars.BXO_10.access().load().toString(),
        LK_op.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = ((PE)procElem);
    TempVars vars = ((TempVars)tempVars);
    init(vars);
    // BRANCH is set to 1 whether or not the branch is taken.
    pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // Compares all 64 bits of CTR with zero. When CTR is zero, temp_bit is BO bit 2 OR BO bit 1;
    // otherwise bit 1 is inverted first. Example: BO = 4 sets bit 2, so temp_bit is 1 in both
    // cases. BO = 0 gives 0 when CTR is zero and 1 when it is not.
    if((pe.CTR.access().bitField(63,0).load().equals(Data.valueOf(TypeDefs.DWORD, 0))))
    {
vars.temp_bit.access().store(BO_op.access().bitField(2,2).load().or(BO_op.access().bitField(1,1).load()));
    }
    else
    {
vars.temp_bit.access().store(BO_op.access().bitField(2,2).load().or(BO_op.access().bitField(1,1).load().not()));
    }
    if(!(vars.temp_bit.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))))
    {
      // Taken: the target is CTR with its low two bits cleared by shifting right and then left by
      // 2. For example, CTR = 0x1003 gives NEXTPC = 0x1000.
      pe.NEXTPC.access().store((pe.CTR.access().load().shiftRight((Data.valueOf(TypeDefs.DWORD, 2))).shiftLeft((Data.valueOf(TypeDefs.DWORD, 2)))));
    }
    else
    {
      // Not taken: execution falls through to the next word, CIA + 4.
      pe.NEXTPC.access().store((pe.CIA.access().load().add((Data.valueOf(TypeDefs.DWORD, 4)))));
    }
    // LR gets CIA + 4 only when LK_op is 1, e.g. CIA = 0x2000 stores 0x2004. This does not depend
    // on whether the branch was taken.
    if((LK_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))))
    {
pe.LR.access().store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4)));
    }
  }

  public void decode(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = ((TempVars)tempVars);
  }
}
