/*
 * Saves and restores per-thread state for the ContextStateElement entries of a ContextChain by
 * folding over the chain. prepareThreadContext installs each element's state and returns a token
 * holding what was there before, and restoreThreadContext must later get that token with the same
 * context. The token is zeroMarker for no elements, the element's old state for one, and a
 * ThreadStateHolder for two or more.
 */
package unnamed

import kotlin.jvm.internal.Lambda as LambdaBase
import kotlin.Function2 as FoldOperation

object ThreadContextUtil {
	
	val zeroMarker = SymbolMarker("ZERO")
	
	val countFold: FoldOperation<Any, ContextElement, Any> = CountElementFold
	
	val elementFinder: FoldOperation<ContextStateElement<*>?, ContextElement, ContextStateElement<*>?> = ElementFinderFold
	
	val stateUpdater: FoldOperation<ThreadStateHolder, ContextElement, ThreadStateHolder> = StateUpdateFold
	
	val stateRestorer: FoldOperation<ThreadStateHolder, ContextElement, ThreadStateHolder> = StateRestoreFold
	
	object CountElementFold : LambdaBase<Any>(2), FoldOperation<Any, ContextElement, Any> {
		
		/**
		 * Starting from 0, the first state element turns 0 into that element, the second turns the
		 * non-Int into 2, and each later one adds 1. For elements A and B, the result goes 0, then
		 * A, then 2.
		 */
		override fun invoke(countSoFar: Any, element: ContextElement): Any {
			if (element is ContextStateElement<*>) {
				val count = (countSoFar as? Int) ?: 1
				return if (count != 0)
					count + 1
				else
					element
			}
			return countSoFar
		}
		
	}
	
	object ElementFinderFold : LambdaBase<ContextStateElement<*>?>(2), FoldOperation<ContextStateElement<*>?,
			ContextElement, ContextStateElement<*>?> {
		
		override fun invoke(found: ContextStateElement<*>?, element: ContextElement): ContextStateElement<*>? {
			if (found != null) {
				return found
			}
			return element as? ContextStateElement<*>
		}
		
	}
	
	object StateUpdateFold : LambdaBase<ThreadStateHolder>(2), FoldOperation<ThreadStateHolder, ContextElement,
			ThreadStateHolder> {
		
		/**
		 * Each element installs its value for the context, and its prior value is stored in the
		 * holder in fold order.
		 */
		override fun invoke(state: ThreadStateHolder, element: ContextElement): ThreadStateHolder {
			if (element is ContextStateElement<*>) {
				state.storeState(element.updateState(state.context()))
			}
			return state
		}
		
	}
	
	object StateRestoreFold : LambdaBase<ThreadStateHolder>(2), FoldOperation<ThreadStateHolder, ContextElement,
			ThreadStateHolder> {
		
		override fun invoke(state: ThreadStateHolder, element: ContextElement): ThreadStateHolder {
			if (element is ContextStateElement<*>) {
				@Suppress("UNCHECKED_CAST")
				(element as ContextStateElement<Any?>).restoreState(state.context(), state.nextState())
			}
			return state
		}
		
	}
	
	fun restoreThreadContext(context: ContextChain, oldState: Any?) {
		if (oldState == zeroMarker)
			return
		// reset runs first so that nextState hands back the stored values in the same fold order
		// in which storeState saved them.
		if (oldState is ThreadStateHolder) {
			oldState.reset()
			context.fold(oldState, stateRestorer)
		} else {
			@Suppress("UNCHECKED_CAST")
			val element = context.fold(null, elementFinder) as ContextStateElement<Any?>
			element.restoreState(context, oldState)
		}
	}
	
	fun countThreadContext(context: ContextChain): Any {
		return context.fold(0, countFold)
	}
	
	fun prepareThreadContext(context: ContextChain, oldState: Any?): Any {
		var state: Any? = oldState
		// A non-null oldState is used in place of a fresh count.
		if (state == null)
			state = countThreadContext(context)
		return when {
			state == 0 -> zeroMarker
			state is Int -> context.fold(ThreadStateHolder(context, state), stateUpdater)
			else -> (state as ContextStateElement<*>).updateState(context)
		}
	}
	
}
