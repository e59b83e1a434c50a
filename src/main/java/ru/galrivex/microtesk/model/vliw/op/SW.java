/*
 * Models SW: Info declares the R operands rt and base and a SHORT immediate offset, and create
 * builds the operation from a name-keyed map. The instance renders text, the encoding and the
 * memory write into the processing element's M. syntax prints the offset in decimal in the form
 * offset(base), while image emits base, rt and then the offset's string form after a fixed prefix.
 */
package ru.galrivex.microtesk.model.vliw.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.vliw.PE;
import ru.galrivex.microtesk.model.vliw.TempVars;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.R;

/**
 * Stores rt into the memory word at base plus the signed offset; M holds words, so the byte
 * address is shifted right by two.
 */
public final class SW extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "SW", SW.class, null);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      addArgument("base", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rt = getArgument("rt", args);
      final Immediate offset = getArgument("offset", args);
      final R base = getArgument("base", args);
      return new SW(rt, offset, base);
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final Immediate offset;
  public final R base;

  /**
   * The constructor takes its operands in the order rt, offset, base, which follows the assembly
   * text rather than the encoding, where base comes first.
   */
  public SW(final R rt, final Immediate offset, final R base)
  {
    this.rt = rt;
    this.offset = offset;
    this.base = base;

    addArgument("rt", rt);
    addArgument("offset", offset);
    addArgument("base", base);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    return String.format("SW %s, %d(%s)", rt.text(vars), offset.access().load().bigIntegerValue(), base.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    return String.format("101011%s%s%s", base.image(vars), rt.image(vars), offset.access().load().toString());
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // The offset is sign-extended to WORD and added to base before the shift, which drops the two
    // low address bits. base=0x100 with offset=8 writes word index 0x42, and offset=10 selects the
    // same word.
    pe.M.access(base.access(pe, vars).load().add(Data.signExtend(TypeDefs.WORD, offset.access().load())).shiftRight(Data.valueOf(TypeDefs.WORD, 2))).store(rt.access(pe, vars).load());
  }
}
