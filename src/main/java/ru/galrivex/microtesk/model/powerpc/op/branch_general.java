/*
 * Models a general branch whose operands are a link bit, an absolute-address bit and an LI
 * operand. Info declares these three arguments and builds instances from a name-keyed map. syntax,
 * image and action each call init first, so the 6-bit OPCD field is set before anything reads it.
 * action then sets BRANCH, computes a target offset in vars.temp, writes NEXTPC from it and, when
 * linking, writes LR.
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
import ru.galrivex.microtesk.model.powerpc.mode.LI_GENERAL;

public final class branch_general extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "branch_general", branch_general.class, null);
      addArgument("LK_op", TypeDefs.BIT);
      addArgument("AA_op", TypeDefs.BIT);
      addArgument("LI_op", LI_GENERAL.INFO);
    }
 
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      Immediate LK_op = (Immediate)getArgument("LK_op", args);
      Immediate AA_op = (Immediate)getArgument("AA_op", args);
      IsaPrimitive LI_op = getArgument("LI_op", args);
      return new branch_general(LK_op, AA_op, LI_op);
    }
  }

  final static public IsaPrimitiveInfoAnd INFO = new Info();
  final public Immediate LK_op;
  final public Immediate AA_op;
  final public IsaPrimitive LI_op;

  public branch_general(Immediate LK_op, Immediate AA_op, IsaPrimitive LI_op) {
    this.LK_op = LK_op;
    this.AA_op = AA_op;
    this.LI_op = LI_op;
  
    addArgument("LK_op", LK_op);
    addArgument("AA_op", AA_op);
    addArgument("LI_op", LI_op);
  }

  public void init(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    {
      // Stores 18 as a 6-bit unsigned value; image reads it back as its first field.
      vars.OPCD.access().store(
        Data.valueOf(
          Type.CARD(6),
          18)
        );
    }
  }

  public String syntax(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    {
      // Only the LI operand's text is returned; neither bit nor OPCD appears in the syntax.
      return (
        LI_op.text(vars)
        );
    }
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    {
      // The field widths 6, 24, 1 and 1 add up to 32; %Ns pads a shorter string with leading
      // spaces but never truncates a longer one.
      return (
        String.format(
          "%6s%24s%1s%1s",vars.OPCD.access().load().toString(),LI_op.image(vars),AA_op.access().load().toString(),LK_op.access().load().toString()
          )
        );
    }
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE)procElem;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    {
      pe.BRANCH.access().store(
        Data.valueOf(
          TypeDefs.BIT,
          1)
        );
      // LI is widened to 26 bits, shifted left by 2 and sign-extended from bit 25 to a word, so LI
      // = 1 gives 4, while a shifted value of 0x3FFFFFC becomes -4.
      vars.temp.access().store(
        Data.signExtend(
          TypeDefs.WORD,
          Data.zeroExtend(
            Type.CARD(26),
            LI_op.access(pe, vars).load()
            )
          .shiftLeft(
            Data.valueOf(
              Type.CARD(26),
              2)
            )
          )
        );
      // Bits 63..32 of NEXTPC come from CIA on both paths below.
      pe.NEXTPC.access().bitField(63,32).store(
        pe.CIA.access().bitField(63,32).load()
        );
      // With AA = 0, the offset is added to CIA's low word only, so no carry reaches bit 32; with
      // AA = 1, the offset alone becomes the low word.
      if ((AA_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))) {
        pe.NEXTPC.access().bitField(31,0).store(
          (
            vars.temp.access().load().add(
              pe.CIA.access().bitField(31,0).load()
              )
            )
          );
      } else {
        pe.NEXTPC.access().bitField(31,0).store(
          vars.temp.access().load()
          );
      }
      // With LK = 1, LR gets the full 64-bit CIA plus 4; with LK = 0, LR keeps its value.
      if ((LK_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))) {
        pe.LR.access().store(
          pe.CIA.access().load().add(
            Data.valueOf(
              TypeDefs.DWORD,
              4)
            )
          );
      }
    }
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    {
    }
  }
}
