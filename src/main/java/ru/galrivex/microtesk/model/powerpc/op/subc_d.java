/*
 * Models subc. as an alias of subfc_d. It prints its own dotted mnemonic but encodes and executes
 * through subfc_d with ra and rb exchanged. Descriptors create it from named register arguments,
 * either bare or wrapped in an instruction. init is empty, so delegation depends on no TempVars
 * set by this op.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;

/**
 * Subtract with Carry (Record) (subc. RD,RA,RB)
 * @param (RD) the register into which the result is to be placed
 * @param (RA) the register containing the minuend
 * @param (RB) the register containing the subtrahend
 */
@SuppressWarnings("unused")
public final class subc_d extends IsaPrimitive
{
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Descriptor behind INFO. Its declared argument names are the keys create looks up.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP,
        "subc_d", 
        subc_d.class,
        null);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);

      // The "#root" shortcut returns the op already wrapped in an instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = getArgument("rd", args);
      final R ra = getArgument("ra", args);
      final R rb = getArgument("rb", args);

      return new subc_d(rd, ra, rb);
    }
  }

  /**
   * Declares the same operand names as Info, so either descriptor accepts the same map.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP,
        "subc_d", 
        instruction.class,
        null);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = getArgument("rd", args);
      final R ra = getArgument("ra", args);
      final R rb = getArgument("rb", args);

      return new instruction(new subc_d(rd, ra, rb));
    }
  }

  public final R rd;
  public final R ra;
  public final R rb;

  public subc_d(R rd, R ra, R rb)
  {
    this.rd = rd;
    this.ra = ra;
    this.rb = rb;
    // These names match those used by the descriptors.
    addArgument("rd", rd);
    addArgument("ra", ra);
    addArgument("rb", rb);
  }

  public void init(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }

  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    // Prints the dotted mnemonic, then rd, ra, rb separated by spaces.
    return String.format(
      "subc. %s %s %s", 
      rd.text(vars__), 
      ra.text(vars__), 
      rb.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    // The operands are swapped for subfc_d. For example, subc. r3, r4, r5 encodes as subfc_d r3,
    // r5, r4. action must keep the same order.
    return String.format(
      "%s",
      new subfc_d(rd, rb, ra).image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
      // Runs subfc_d with the same swap, so all carry and record-form effects are those of
      // subfc_d.
      new subfc_d(rd, rb, ra).execute(pe__, vars__);
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }
}
