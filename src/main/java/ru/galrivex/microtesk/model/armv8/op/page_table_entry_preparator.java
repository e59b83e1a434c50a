/*
 * Pseudo-operation that packs page-table-entry fields into four chunks and loads them into rd with
 * four movk steps. init spreads the 40-bit pa and the flag fields across the temporaries hwdata0
 * to hwdata3 in the TempVars passed in. syntax, image and action each call init first, then read
 * those temporaries and emit or execute movk with chunk index 3, 2, 1 and 0, in that order.
 * Because other primitives can write to the same TempVars, init has to run right before the
 * temporaries are read.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Primitive OP implementation.
 * Argument list: rd,  xxn,  pxn,  contiguos,  pa,  ng,  af,  sh,  ap,  ns,  attrindx,  page,  valid
 */

@SuppressWarnings("unused")
public final class page_table_entry_preparator extends IsaPrimitive
{
	/**
	 * Declares thirteen arguments: the register rd, eight single bits, the 40-bit pa, the 2-bit sh
	 * and ap, and the 3-bit attrindx. These widths fix the bit ranges that init fills.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(
				IsaPrimitiveKind.OP,
				"page_table_entry_preparator", page_table_entry_preparator.class, 
				null
			);

			addArgument("rd", REG.INFO);
			addArgument("xxn", TypeDefs.BIT);
			addArgument("pxn", TypeDefs.BIT);
			addArgument("contiguos", TypeDefs.BIT);
			addArgument("pa", Type.CARD(40));
			addArgument("ng", TypeDefs.BIT);
			addArgument("af", TypeDefs.BIT);
			addArgument("sh", Type.CARD(2));
			addArgument("ap", Type.CARD(2));
			addArgument("ns", TypeDefs.BIT);
			addArgument("attrindx", Type.CARD(3));
			addArgument("page", TypeDefs.BIT);
			addArgument("valid", TypeDefs.BIT);			
		}
		
		/**
		 * Each value is fetched by its declared name and cast to REG or Immediate. A value of
		 * another type fails with ClassCastException.
		 */
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final REG rd = (REG) getArgument("rd", args);
			final Immediate xxn = (Immediate) getArgument("xxn", args);
			final Immediate pxn = (Immediate) getArgument("pxn", args);
			final Immediate contiguos = (Immediate) getArgument("contiguos", args);
			final Immediate pa = (Immediate) getArgument("pa", args);
			final Immediate ng = (Immediate) getArgument("ng", args);
			final Immediate af = (Immediate) getArgument("af", args);
			final Immediate sh = (Immediate) getArgument("sh", args);
			final Immediate ap = (Immediate) getArgument("ap", args);
			final Immediate ns = (Immediate) getArgument("ns", args);
			final Immediate attrindx = (Immediate) getArgument("attrindx", args);
			final Immediate page = (Immediate) getArgument("page", args);
			final Immediate valid = (Immediate) getArgument("valid", args);
			
			return new page_table_entry_preparator(
					           rd, xxn, pxn, contiguos, pa, ng, af, sh, ap, ns, attrindx,
					           page, valid);
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final REG rd;
	public final Immediate xxn;
	public final Immediate pxn;
	public final Immediate contiguos;
	public final Immediate pa;
	public final Immediate ng;
	public final Immediate af;
	public final Immediate sh;
	public final Immediate ap;
	public final Immediate ns;
	public final Immediate attrindx;
	public final Immediate page;
	public final Immediate valid;
	
	/**
	 * The PSEUDO modifier marks this as an op that expands into other instructions, here four movk
	 * steps.
	 */
	public page_table_entry_preparator(REG rd,
			                               Immediate xxn,
			                               Immediate pxn,
			                               Immediate contiguos,
			                               Immediate pa,
			                               Immediate ng,
			                               Immediate af,
			                               Immediate sh,
			                               Immediate ap,
			                               Immediate ns,
			                               Immediate attrindx,
			                               Immediate page,
			                               Immediate valid)
	{
		modifier = Primitive.Modifier.PSEUDO;
		this.rd = rd;
		this.xxn = xxn;
		this.pxn = pxn;
		this.contiguos = contiguos;
		this.pa = pa;
		this.ng = ng;
		this.af = af;
		this.sh = sh;
		this.ap = ap;
		this.ns = ns;
		this.attrindx = attrindx;
		this.page = page;
		this.valid = valid;
		
		this.addArgument("rd", rd);
		this.addArgument("xxn", xxn);
		this.addArgument("pxn", pxn);
		this.addArgument("contiguos", contiguos);
		this.addArgument("pa", pa);
		this.addArgument("ng", ng);
		this.addArgument("af", af);
		this.addArgument("sh", sh);
		this.addArgument("ap", ap);
		this.addArgument("ns", ns);
		this.addArgument("attrindx", attrindx);
		this.addArgument("page", page);
		this.addArgument("valid", valid);
	}

	@Override
	public void init(final TemporaryVariables tv)
	{
	  final PE pe = null;
	  final TempVars v = (TempVars) tv;

	  // ng, af, sh, ap, ns, attrindx, page and valid add up to 1+1+2+2+1+3+1+1 = 12 bits, which
	  // exactly fills bits 11..0 of hwdata0.
	  v.hwdata0.access().bitField(11,0).store(
	    Location.concat(new Location[] {ng.access(), af.access(), sh.access(), ap.access(), ns.access(),
	          attrindx.access(), page.access(), valid.access()}));
		// pa is split 4+16+16+4 = 40 bits. Bits 3..0 sit above the flags in hwdata0, bits 19..4
		// fill hwdata1, bits 35..20 fill hwdata2 and bits 39..36 go to the low bits of hwdata3.
		v.hwdata0.access().bitField(15,12).store(pa.access().bitField(3,0).load());
		v.hwdata1.access().store(pa.access().bitField(19,4).load());
		v.hwdata2.access().store(pa.access().bitField(35,20).load());
		v.hwdata3.access().bitField(3,0).store(pa.access().bitField(39,36).load());
		// xxn, pxn and contiguos take 3 bits, placed in bits 6..4 of hwdata3 just above the top of
		// pa. init writes no bit of hwdata3 above bit 6.
		v.hwdata3.access().bitField(6,4).store(
		  Location.concat(new Location[] {xxn.access(), pxn.access(), contiguos.access()}));
	}

  /**
   * Returns four movk lines joined by newlines, highest chunk first: hwdata3 with index 3, then
   * hwdata2, hwdata1 and hwdata0 with index 0.
   */
  public String syntax(final TemporaryVariables tv)
  {
	  final PE pe = null;
	  final TempVars v = (TempVars) tv;
	  init(v);

	  return String.format(
			 "%s\n%s\n%s\n%s",
			 new movk(
					 rd,
					 new Immediate(v.hwdata3.access()),
					 new Immediate(Data.valueOf(Type.CARD(2), 3))
			 ).text(v),
			 new movk(
					 rd,
					 new Immediate(v.hwdata2.access()),
					 new Immediate(Data.valueOf(Type.CARD(2), 2))
			 ).text(v),
			 new movk(
					 rd,
					 new Immediate(v.hwdata1.access()),
					 new Immediate(Data.valueOf(Type.CARD(2), 1))
			 ).text(v),
			 new movk(
					 rd,
					 new Immediate(v.hwdata0.access()),
					 new Immediate(Data.valueOf(Type.CARD(2), 0))
			 ).text(v)
	  );
  }

	/**
	 * Uses the same four movk values in the same order as syntax, but joins their encodings with
	 * no separator.
	 */
	@Override
  public String image(final TemporaryVariables tv)
  {
	  final PE pe = null;
	  final TempVars v = (TempVars) tv;
	  init(v);

	  return String.format(
			"%s%s%s%s",
			new movk(
					rd,
					new Immediate(v.hwdata3.access()),
					new Immediate(Data.valueOf(Type.CARD(2), 3))
			).image(v),
			new movk(
					rd,
					new Immediate(v.hwdata2.access()),
					new Immediate(Data.valueOf(Type.CARD(2), 2))
			).image(v),
			new movk(
					rd,
					new Immediate(v.hwdata1.access()),
					new Immediate(Data.valueOf(Type.CARD(2), 1))
			).image(v),
			new movk(
					rd,
					new Immediate(v.hwdata0.access()),
					new Immediate(Data.valueOf(Type.CARD(2), 0))
			).image(v)
		);
  }

	/**
	 * Executes the four movk steps one at a time, each wrapped in an instruction, in the order
	 * syntax and image list them. All four target the same rd.
	 */
	public void action(final ProcessingElement p, final TemporaryVariables tv)
	{
		final PE pe = (PE) p;
		final TempVars v = (TempVars) tv;
		init(v);
		
    new instruction(
			 new movk(
					 rd,
					 new Immediate(v.hwdata3.access()),
					 new Immediate(Data.valueOf(Type.CARD(2), 3))
			 )
		).execute(pe, v);

    new instruction(
			 new movk(
					 rd,
					 new Immediate(v.hwdata2.access()),
					 new Immediate(Data.valueOf(Type.CARD(2), 2))
			 )
		).execute(pe, v);

    new instruction(
			 new movk(
					 rd,
					 new Immediate(v.hwdata1.access()),
					 new Immediate(Data.valueOf(Type.CARD(2), 1))
			 )
		).execute(pe, v);

    new instruction(
			 new movk(
					 rd,
					 new Immediate(v.hwdata0.access()),
					 new Immediate(Data.valueOf(Type.CARD(2), 0))
			 )
		).execute(pe, v);
	}

	/**
	 * Does nothing, and nothing in this class calls it.
	 */
	public void decode(final TemporaryVariables tv)
	{
	  final PE pe = null;
	  final TempVars v = (TempVars) tv;

	}
}
