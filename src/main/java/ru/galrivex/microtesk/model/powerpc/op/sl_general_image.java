/*
 * Renders the fixed-width text image of an instruction form made of a six-bit opcode field, two
 * registers and a 16-bit displacement. Info builds it from a name-keyed map of rsd, D, ra and
 * opcd_op; unlike the other ops here it has no instruction shortcut and no syntax override. image
 * loads the opcode and D immediates, takes the register images from R, and lays them out as
 * opcode, rsd, ra, D. action, init and decode do nothing, so this primitive only supplies encoding
 * text.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

/**
 * INFO about primitive sl_general_image
 */
public final class sl_general_image extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "sl_general_image", sl_general_image.class, null);

      // Arguments are declared in the order rsd, D, ra, opcd_op, which differs from the order the
      // fields appear in image.
      addArgument("rsd", R.INFO);
      addArgument("D", TypeDefs.SHORT);
      addArgument("ra", R.INFO);
      // opcd_op is declared with Type.CARD(6), matching the six-character opcode column in image.
      addArgument("opcd_op", Type.CARD(6));

    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Each argument is looked up by name and cast to R or Immediate; a wrong kind under a name
      // throws a ClassCastException.
      final R rsd = (R) getArgument("rsd", args);
      final Immediate D = (Immediate) getArgument("D", args);
      final R ra = (R) getArgument("ra", args);
      final Immediate opcd_op = (Immediate) getArgument("opcd_op", args);
      return new sl_general_image(rsd, D, ra, opcd_op);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new sl_general_image.Info();

  public final R rsd;
  public final Immediate D;
  public final R ra;
  public final Immediate opcd_op;

  public sl_general_image(R rsd, Immediate D, R ra, Immediate opcd_op)
  {
    this.rsd = rsd;
    this.D = D;
    this.ra = ra;
    this.opcd_op = opcd_op;

    addArgument("rsd", rsd);
    addArgument("D", D);
    addArgument("ra", ra);
    addArgument("opcd_op", opcd_op);
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars tmp = (TempVars) tempVars;
 
    // Each field is right-aligned and space-padded to 6, 5, 5 and 16 characters, 32 in total; a %s
    // width is a minimum, so a longer field is printed whole and shifts the columns after it.
    return String.format("%6s%5s%5s%16s",
      opcd_op.access().load().toString(),
      rsd.image(tmp), 
      ra.image(tmp),
      D.access().load().toString());

  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars tmp = (TempVars) tempVars;
  }

  /**
   * Executing this primitive changes no state; it exists for its image.
   */
  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE) procElem;
    TempVars tmp = (TempVars) tempVars;

  }

  @Override
  public void decode(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars tmp = (TempVars) tempVars;
  }

}
