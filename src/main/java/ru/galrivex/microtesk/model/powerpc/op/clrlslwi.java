/*
 * Models clrlslwi as an operation on two registers, ra and rs, and two SHIFT-typed amounts, k and
 * n, with no behavior of its own. Both image and action build an rlwinm from ra, rs, n, k - n and
 * 31 - n and delegate to it, with the two differences computed in the SHIFT type. A shortcut under
 * "#root" lets the builder create an instruction that wraps a new clrlslwi directly.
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
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class clrlslwi extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "clrlslwi", clrlslwi.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("k", TypeDefs.SHIFT);
      addArgument("n", TypeDefs.SHIFT);
      // Info_instruction declares the same four arguments, so names and types must be kept in step
      // in both places.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }
 
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R ra = (R)getArgument("ra", args);
      // The register arguments are cast to R and the amounts to Immediate; any other kind throws
      // ClassCastException.
      R rs = (R)getArgument("rs", args);
      Immediate k = (Immediate)getArgument("k", args);
      Immediate n = (Immediate)getArgument("n", args);
      return new clrlslwi(ra, rs, k, n);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "clrlslwi", instruction.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("k", TypeDefs.SHIFT);
      addArgument("n", TypeDefs.SHIFT);
    }
 
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R ra = (R)getArgument("ra", args);
      R rs = (R)getArgument("rs", args);
      Immediate k = (Immediate)getArgument("k", args);
      Immediate n = (Immediate)getArgument("n", args);
      return new instruction(new clrlslwi(ra, rs, k, n));
    }
  }

  final static public IsaPrimitiveInfoAnd INFO = new Info();
  final public R ra;
  final public R rs;
  final public Immediate k;
  final public Immediate n;

  public clrlslwi(R ra, R rs, Immediate k, Immediate n) {
    this.ra = ra;
    this.rs = rs;
    this.k = k;
    this.n = n;
  
    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("k", k);
    addArgument("n", n);
  }

  /**
   * Empty, so unlike the bt family nothing is stored in the temporaries, though syntax, image and
   * action still call it.
   */
  public void init(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    {
    }
  }

  public String syntax(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    {
      // Prints both registers as their text and k and n as decimal numbers, separated by commas.
      return (
        String.format(
          "clrlslwi %s, %s, %d, %d",ra.text(vars),rs.text(vars),k.access().load().bigIntegerValue(),n.access().load().bigIntegerValue()
          )
        );
    }
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    {
      // For example, k = 20 and n = 4 give rlwinm(ra, rs, 4, 16, 27); these operands must stay
      // identical to those in action, or the printed image would not match the executed behavior.
      return (
        String.format(
          "%s",new rlwinm(ra,rs,n,new Immediate(
            (
              k.access().load().subtract(
                n.access().load()
                )
              )
            ),new Immediate(
            (
              Data.valueOf(
                TypeDefs.SHIFT,
                31).subtract(
                n.access().load()
                )
              )
            )).image(vars)
          )
        );
    }
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE)procElem;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    {
      // Uses the same rlwinm operands as image; a new rlwinm is built on every call and executed
      // on pe.
      new rlwinm(ra,rs,n,new Immediate(
        (
          k.access().load().subtract(
            n.access().load()
            )
          )
        ),new Immediate(
        (
          Data.valueOf(
            TypeDefs.SHIFT,
            31).subtract(
            n.access().load()
            )
          )
        )).execute(pe, vars);
    }
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    {
    }
  }
}
