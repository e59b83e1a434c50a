/*
 * Models the word form of the atomic maximum. It loads from the address in rs1, compares the low
 * 32 bits of that value with rs2 as INT values, stores the larger word back sign-extended, and
 * puts the sign-extended old word into rd. Info and its "#root" shortcut, Info_instruction, build
 * the primitive from a map of named X operands, either bare or wrapped in an instruction. action
 * keeps its intermediates in the shared TempVars: load_data sets load_value, and each later step
 * reads it.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class amomax_w
    extends IsaPrimitive
{
  /**
   * Descriptor behind INFO. Argument names and their order rd, rs2, rs1 must agree with create and
   * with the constructor.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "amomax_w", amomax_w.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      // Registers Info_instruction under "#root", so that context gets the operation wrapped as an
      // instruction.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Operands are fetched by name and cast to X. A value of another type in the map throws
      // ClassCastException.
      X rd = (X)getArgument("rd", args);
      X rs2 = (X)getArgument("rs2", args);
      X rs1 = (X)getArgument("rs1", args);
      return new amomax_w(rd, rs2, rs1);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "amomax_w", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      X rd = (X)getArgument("rd", args);
      X rs2 = (X)getArgument("rs2", args);
      X rs1 = (X)getArgument("rs1", args);
      // Builds the same operation as Info.create, wrapped in an instruction.
      return new instruction((new amomax_w(rd, rs2, rs1)));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final X rs2;
  public final X rs1;

  public amomax_w(final X rd, final X rs2, final X rs1)
  {
    // Checked only when Java assertions are enabled.
    assert ((X.INFO.isSupported(rd) == true));
    assert ((X.INFO.isSupported(rs2) == true));
    assert ((X.INFO.isSupported(rs1) == true));

    this.rd = rd;
    this.rs2 = rs2;
    this.rs1 = rs1;
    addArgument("rd", rd);
    addArgument("rs2", rs2);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)(tempVars);
    // rs1 appears last, in parentheses, as the memory operand.
    return String.format("amomax.w %s, %s, (%s)", rd.syntax(vars), rs2.syntax(vars), rs1.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)(tempVars);
    // Uses the same layout as amomax_d except the 3-character field, which is "010" here and "011"
    // there. Each operand image must be five characters, or %5s pads it with spaces.
    return String.format("%5s%1s%1s%5s%5s%3s%5s0101111", (new String("10100")), (new String("0")), (new String("0")), rs2.image(vars), rs1.image(vars), (new String("010")), rd.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)(procElem);
    final TempVars vars = (TempVars)(tempVars);

    {
      // The constant passed to load_data is 4 here, where the doubleword files pass 8. The store
      // below uses the same 4.
      final load_data loadData = new load_data( new Immediate(( Data.valueOf(Type.CARD(4), 4)) ), new Immediate( rs1.access(pe, vars) ));
      loadData.execute(pe, vars);
    }
    // The loaded value is cut to bits 31..0 and sign-extended to XWORD before being coerced to
    // INT, so only its low word takes part in the comparison.
    vars.tmp_int1.access().store( Data.coerce(TypeDefs.INT, Data.signExtend(TypeDefs.XWORD, vars.load_value.access().bitField(31, 0).load())) );
    // rs2 is coerced to INT directly, without the bit-field step used for the loaded value.
    vars.tmp_int2.access().store( Data.coerce(TypeDefs.INT, rs2.access(pe, vars).load()) );

    // The loaded word wins only when it is strictly greater as an INT. On a tie the rs2 word is
    // taken.
    if (((vars.tmp_int1.access().load().compareTo(vars.tmp_int2.access().load())) > 0))
    {
      // Only the low word of the chosen value is kept, so the upper bits never reach memory.
      vars.tmp_word.access().store( vars.load_value.access().bitField(31, 0).load() );
    }
    else
    {
      // bitField(31, 0) keeps only the low word of rs2, matching the width of the other branch.
      vars.tmp_word.access().store( rs2.access(pe, vars).bitField(31, 0).load() );
    }

    {
      // tmp_word is sign-extended to DWORD before the store. For example, a word of all ones
      // becomes sixty-four ones, and a word with bit 31 clear gets zeros above it.
      final store_data storeData = new store_data( new Immediate(( Data.valueOf(Type.CARD(4), 4)) ), new Immediate( rs1.access(pe, vars) ), new Immediate( Data.signExtend(TypeDefs.DWORD, vars.tmp_word.access().load()) ));
      storeData.execute(pe, vars);
    }
    // Only bits 31..0 of the loaded value are kept and sign-extended to XWORD. A loaded 0x80000000
    // leaves every bit of rd above bit 31 set. rd is written after the store has read rs1, as rd
    // may be rs1.
    rd.access(pe, vars).store( Data.signExtend(TypeDefs.XWORD, vars.load_value.access().bitField(31, 0).load()) );
  }
}
