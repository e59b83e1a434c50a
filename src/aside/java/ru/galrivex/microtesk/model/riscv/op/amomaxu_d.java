/*
 * Models a doubleword atomic maximum at the address in rs1 that decides by calling compareTo on
 * the raw loaded value and rs2. It stores the larger one back and leaves the old memory value in
 * rd. Info and Info_instruction build the primitive from named X operands, either bare or, through
 * the "#root" shortcut, wrapped in an instruction. syntax and image give the assembly text and a
 * 32-character bit string. action relies on load_data filling the shared vars.load_value before
 * anything else reads it.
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

public final class amomaxu_d
    extends IsaPrimitive
{
  /**
   * Descriptor behind INFO. Names and order rd, rs2, rs1 must agree with create and the
   * constructor.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "amomaxu_d", amomaxu_d.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      // Registers Info_instruction under "#root" so that context receives the operation wrapped as
      // an instruction.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Operands are taken by name and cast to X. A non-X value in the map throws
      // ClassCastException.
      X rd = (X)getArgument("rd", args);
      X rs2 = (X)getArgument("rs2", args);
      X rs1 = (X)getArgument("rs1", args);
      return new amomaxu_d(rd, rs2, rs1);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "amomaxu_d", instruction.class, null);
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
      return new instruction((new amomaxu_d(rd, rs2, rs1)));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final X rs2;
  public final X rs1;

  public amomaxu_d(final X rd, final X rs2, final X rs1)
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
    // rs1 is printed last, in parentheses, as the memory operand.
    return String.format("amomaxu.d %s, %s, (%s)", rd.syntax(vars), rs2.syntax(vars), rs1.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)(tempVars);
    // Matches amomax_d's layout except for the first 5-character field, which is "11100" here and
    // "10100" there.
    return String.format("%5s%1s%1s%5s%5s%3s%5s0101111", (new String("11100")), (new String("0")), (new String("0")), rs2.image(vars), rs1.image(vars), (new String("011")), rd.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)(procElem);
    final TempVars vars = (TempVars)(tempVars);

    {
      // load_data reads from the address in rs1 into vars.load_value. The constant 8 is repeated
      // in the store below.
      final load_data loadData = new load_data( new Immediate(( Data.valueOf(Type.CARD(4), 8)) ), new Immediate( rs1.access(pe, vars) ));
      loadData.execute(pe, vars);
    }
    vars.tmp_long1.access().store( Data.cast(TypeDefs.LONG, vars.load_value.access().load()) );
    vars.tmp_long2.access().store( Data.cast(TypeDefs.LONG, rs2.access(pe, vars).load()) );

    // The loaded value and rs2 are compared straight, not through the LONG casts made just
    // above. On equal values rs2 is stored.
    if ((vars.load_value.access().load().compareTo(rs2.access(pe, vars).load()) > 0))
    {
      // The loaded value is stored only when it compares strictly greater.
      vars.tmp_dword.access().store( vars.load_value.access().load() );
    }
    else
    {
      // rs2 is taken whole, with no cast, so memory receives its raw doubleword.
      vars.tmp_dword.access().store( rs2.access(pe, vars).load() );
    }

    {
      // rs1 is read again for the store address, and tmp_dword's location is passed wrapped in an
      // Immediate.
      final store_data storeData = new store_data( new Immediate(( Data.valueOf(Type.CARD(4), 8)) ), new Immediate( rs1.access(pe, vars) ), new Immediate( vars.tmp_dword.access() ));
      storeData.execute(pe, vars);
    }
    // rd takes the old memory value after the store has read rs1, as rd may be rs1 or rs2.
    rd.access(pe, vars).store( vars.load_value.access().load() );
  }
}
